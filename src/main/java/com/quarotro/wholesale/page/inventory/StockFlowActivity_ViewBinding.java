/*
 * Connects a StockFlowActivity to its layout. The constructor looks up each required view in the
 * source hierarchy by resource id, casts it to the field's type and stores it on the target. Four
 * of those views also get their own click listener object, and they are kept in this object's
 * fields so unbind can later detach those listeners. unbind clears every view field on the target
 * and every kept view, and works only once per binding; a second call throws.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class StockFlowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private StockFlowActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; the next three
   * fields serve the same purpose for their views.
   */
  private View backView;

  private View startTimeView;

  private View endTimeView;

  private View flowTypeView;

  /**
   * Each lookup throws an IllegalStateException naming the described field when the id is missing
   * from source. castView throws likewise when the view is not of the requested class. So a layout
   * lacking any of these ids fails here rather than leaving a null field on the activity. Every
   * listener is constructed with both this binding and the target.
   */
  public StockFlowActivity_ViewBinding(final StockFlowActivity target, View source) {
    this.target = target;
    // The description string is only used to build the error message of a failed lookup or cast.
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    this.backView = view;
    view.setOnClickListener(new StockFlowClickListener1(this, target));
    // The local view variable is reused for each clickable view, so its value must be saved in the
    // matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
    this.startTimeView = view;
    view.setOnClickListener(new StockFlowClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
    this.endTimeView = view;
    view.setOnClickListener(new StockFlowItemClickListener2(this, target));
    // Views from here on that get no listener use the combined find-and-cast call and are not kept
    // in this binding, so unbind only nulls them on the activity.
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", ClearEditText.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", ClearEditText.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", ClearEditText.class);
    target.llFactory = Utils.findRequiredViewAsType(source, R.id.ll_factory, "field 'llFactory'", LinearLayout.class);
    target.etSingle = Utils.findRequiredViewAsType(source, R.id.et_single, "field 'etSingle'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_flow_type, "field 'etFlowType' and method 'onClicks'");
    target.etFlowType = Utils.castView(view, R.id.et_flow_type, "field 'etFlowType'", CheckBox.class);
    this.flowTypeView = view;
    view.setOnClickListener(new StockFlowSecondClickListener(this, target));
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGrandTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_sum, "field 'tvGrandTotalSum'", TextView.class);
    target.tvGrandTotalLess = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_less, "field 'tvGrandTotalLess'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvReturnedPurchase = Utils.findRequiredViewAsType(source, R.id.tv_returned_purchase, "field 'tvReturnedPurchase'", TextView.class);
    target.tvAddSale = Utils.findRequiredViewAsType(source, R.id.tv_add_sale, "field 'tvAddSale'", TextView.class);
    target.tvReduceSale = Utils.findRequiredViewAsType(source, R.id.tv_reduce_sale, "field 'tvReduceSale'", TextView.class);
    target.tvAddInventory = Utils.findRequiredViewAsType(source, R.id.tv_add_inventory, "field 'tvAddInventory'", TextView.class);
    target.tvReduceInventory = Utils.findRequiredViewAsType(source, R.id.tv_reduce_inventory, "field 'tvReduceInventory'", TextView.class);
    target.tvAddCommodity = Utils.findRequiredViewAsType(source, R.id.tv_add_commodity, "field 'tvAddCommodity'", TextView.class);
    target.tvStockTotal = Utils.findRequiredViewAsType(source, R.id.tv_stock_total, "field 'tvStockTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvDataTransferGet = Utils.findRequiredViewAsType(source, R.id.tv_data_transfer_get, "field 'tvDataTransferGet'", TextView.class);
    target.tvDataTransferTo = Utils.findRequiredViewAsType(source, R.id.tv_data_transfer_to, "field 'tvDataTransferTo'", TextView.class);
    target.tvDataDisGet = Utils.findRequiredViewAsType(source, R.id.tv_data_dis_get, "field 'tvDataDisGet'", TextView.class);
    target.tvDataDisTo = Utils.findRequiredViewAsType(source, R.id.tv_data_dis_to, "field 'tvDataDisTo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means any later call sees null and
    // falls through to the exception.
    StockFlowActivity stockFlowActivity = this.target;
    if (stockFlowActivity != null) {
      this.target = null;
      stockFlowActivity.tvBack = null;
      stockFlowActivity.tvStartTime = null;
      stockFlowActivity.tvEndTime = null;
      stockFlowActivity.etProduct = null;
      stockFlowActivity.llProduct = null;
      stockFlowActivity.etMember = null;
      stockFlowActivity.llCustomer = null;
      stockFlowActivity.etFactory = null;
      stockFlowActivity.llFactory = null;
      stockFlowActivity.etSingle = null;
      stockFlowActivity.etFlowType = null;
      stockFlowActivity.tvTotal = null;
      stockFlowActivity.tvGrandTotalSum = null;
      stockFlowActivity.tvGrandTotalLess = null;
      stockFlowActivity.tvPurchase = null;
      stockFlowActivity.tvReturnedPurchase = null;
      stockFlowActivity.tvAddSale = null;
      stockFlowActivity.tvReduceSale = null;
      stockFlowActivity.tvAddInventory = null;
      stockFlowActivity.tvReduceInventory = null;
      stockFlowActivity.tvAddCommodity = null;
      stockFlowActivity.tvStockTotal = null;
      stockFlowActivity.recyclerView = null;
      stockFlowActivity.swipeRefresh = null;
      stockFlowActivity.notAnyRecord = null;
      stockFlowActivity.tvDataTransferGet = null;
      stockFlowActivity.tvDataTransferTo = null;
      stockFlowActivity.tvDataDisGet = null;
      stockFlowActivity.tvDataDisTo = null;
      // Listeners are cleared through the kept views because the activity fields were nulled above
      // and can no longer reach them.
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.startTimeView.setOnClickListener(null);
      this.startTimeView = null;
      this.endTimeView.setOnClickListener(null);
      this.endTimeView = null;
      this.flowTypeView.setOnClickListener(null);
      this.flowTypeView = null;
      return;
    } 
    // Reached when unbind runs after an earlier call has already cleared target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
