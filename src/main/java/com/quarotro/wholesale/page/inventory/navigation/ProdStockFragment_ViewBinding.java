/*
 * Binds the product stock fragment's views from an inflated layout in ButterKnife's style. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It gives
 * each of five clickable views its own click listener, built with this binding and the fragment,
 * and keeps a private reference to each of those views. unbind reverses this: it nulls the
 * fragment's bound fields, detaches the five listeners, and can run only once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ProdStockFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private ProdStockFragment target;

  /**
   * These five views are kept only so unbind can clear their click listeners; each is set in the
   * constructor and nulled in unbind.
   */
  private View viewAlertList;

  private View viewStockFlow;

  private View viewSelect;

  private View viewBcp;

  private View viewBcpCode;

  public ProdStockFragment_ViewBinding(final ProdStockFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the string names the field in that error message.
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", ClearEditText.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", ClearEditText.class);
    target.llFactory = Utils.findRequiredViewAsType(source, R.id.ll_factory, "field 'llFactory'", LinearLayout.class);
    // Clickable views are fetched untyped first, so the same View object can be cast into the
    // field and also get a listener.
    view = Utils.findRequiredView(source, R.id.tv_stock_flow, "field 'tvStockFlow' and method 'onClicks'");
    target.tvStockFlow = Utils.castView(view, R.id.tv_stock_flow, "field 'tvStockFlow'", TextView.class);
    viewStockFlow = view;
    view.setOnClickListener(new ProdStockBindingClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_alert_list, "field 'tvAlertList' and method 'onClicks'");
    target.tvAlertList = Utils.castView(view, R.id.tv_alert_list, "field 'tvAlertList'", TextView.class);
    viewAlertList = view;
    view.setOnClickListener(new ProdStockBindingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClicks'");
    // tv_select is cast to ImageView, so the layout must hold an ImageView or a subclass under
    // that id, or binding fails.
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", ImageView.class);
    viewSelect = view;
    view.setOnClickListener(new ProdStockBindingClickListener3(this, target));
    target.cbStock = Utils.findRequiredViewAsType(source, R.id.cb_stock, "field 'cbStock'", CheckBox.class);
    target.cbStockCost = Utils.findRequiredViewAsType(source, R.id.cb_stock_cost, "field 'cbStockCost'", CheckBox.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rvStockList, "field 'rvStockList'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.checkBoxBcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'checkBoxBcp'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_bcp, "field 'tvBcp' and method 'onClicks'");
    target.tvBcp = Utils.castView(view, R.id.tv_bcp, "field 'tvBcp'", TextView.class);
    viewBcp = view;
    view.setOnClickListener(new ProdStockBindingClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    // check_box_bcp_code is bound as a TextView, not a CheckBox; because CheckBox extends
    // TextView, either widget passes this cast.
    target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
    viewBcpCode = view;
    view.setOnClickListener(new ProdStockBindingClickListener5(this, target));
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the fragment's views are still
    // reachable for nulling.
    ProdStockFragment target = this.target;
    // A second unbind call reaches this branch and throws.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.etProduct = null;
      target.llProduct = null;
      target.etFactory = null;
      target.llFactory = null;
      target.tvStockFlow = null;
      target.tvAlertList = null;
      target.tvSelect = null;
      target.cbStock = null;
      target.cbStockCost = null;
      target.tvStatistics = null;
      target.rvStockList = null;
      target.swipeRefresh = null;
      target.notAnyRecord = null;
      target.checkBoxBcp = null;
      target.tvBcp = null;
      target.checkBoxBcpCode = null;

      // Removing each listener drops the listener objects, which hold this binding and the
      // fragment.
      viewStockFlow.setOnClickListener(null);
      viewStockFlow = null;
      viewAlertList.setOnClickListener(null);
      viewAlertList = null;
      viewSelect.setOnClickListener(null);
      viewSelect = null;
      viewBcp.setOnClickListener(null);
      viewBcp = null;
      viewBcpCode.setOnClickListener(null);
      viewBcpCode = null;
    }
  }
}
