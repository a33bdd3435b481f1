/*
 * Binds the inventory-edit fragment's layout to its fields. The constructor finds each required
 * view by resource ID inside the source view, stores it in the matching fragment field and
 * attaches a separate click listener object to five of them. unbind later reverses this. The
 * binding keeps its own references to those five clickable views, so unbind can still detach their
 * listeners after the fragment's fields are cleared. The constructor must run before the fragment
 * uses its view fields, and unbind may be called only once per binding.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class InventoryEditFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private InventoryEditFragment target;

  /**
   * This field and the four View fields below hold the clickable views found in the constructor.
   * unbind uses them to remove the click listeners.
   */
  private View cancelAddView;

  private View saveAddView;

  private View selectView;

  private View checkBoxView;

  private View cancelRemoveView;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, so an ID missing from
   * source, or a view of the wrong type, raises an exception here instead of leaving a field null.
   * The quoted string names the field for that error message.
   */
  public InventoryEditFragment_ViewBinding(final InventoryEditFragment target, View source) {
    this.target = target;

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvStockPdNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_pd_num, "field 'tvStockPdNum'", TextView.class);
    View view;
    // Clickable views are first found as plain View and then cast to the field type. The same
    // instance is then both stored in the fragment and kept in cancelAddView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancle_add, "field 'tvCancleAdd' and method 'onClicks'");
    target.tvCancleAdd = Utils.castView(view, R.id.tv_cancle_add, "field 'tvCancleAdd'", TextView.class);
    cancelAddView = view;
    // Each clickable view gets its own listener instance, built from this binding and the target
    // fragment. The five views use five different listener classes.
    view.setOnClickListener(new InventoryEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'tvSaveAdd' and method 'onClicks'");
    target.tvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
    saveAddView = view;
    view.setOnClickListener(new InventoryEditClickHandler(this, target));
    target.tvFactorySort = Utils.findRequiredViewAsType(source, R.id.tv_factory_sort, "field 'tvFactorySort'", TextView.class);
    target.tvPodImg = Utils.findRequiredViewAsType(source, R.id.tv_pod_img, "field 'tvPodImg'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.ivProductAdd = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'ivProductAdd'", ImageView.class);
    target.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
    target.tvProdSize = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tvProdSize'", TextView.class);
    target.tvStockNumPre = Utils.findRequiredViewAsType(source, R.id.tv_stock_num_pre, "field 'tvStockNumPre'", TextView.class);
    target.tvPrdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tvPrdPrice'", TextView.class);
    target.tvPrdXj = Utils.findRequiredViewAsType(source, R.id.tv_prd_xj, "field 'tvPrdXj'", TextView.class);
    target.etProd = Utils.findRequiredViewAsType(source, R.id.et_prod, "field 'etProd'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClicks'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    selectView = view;
    view.setOnClickListener(new InventoryEditClickCallback(this, target));
    target.prodList = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prodList'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
    // checkBoxBcpCode is a CheckBox, but it is wired with a click listener here, not a
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new InventoryEditClickAction(this, target));
    target.linProdSearch = Utils.findRequiredViewAsType(source, R.id.rl_prod_search, "field 'linProdSearch'", RelativeLayout.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_remove, "field 'tvCancleRemove' and method 'onClicks'");
    target.tvCancleRemove = Utils.castView(view, R.id.tv_cancle_remove, "field 'tvCancleRemove'", TextView.class);
    cancelRemoveView = view;
    view.setOnClickListener(new InventoryEditClickBinder(this, target));
  }

  @Override
  public void unbind() {
    InventoryEditFragment target = this.target;
    // Guards against a double unbind: target is nulled on the next line, so any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field removes the fragment's references to the unbound view hierarchy.
    // The list matches the fields assigned in the constructor.
    target.etRemark = null;
    target.linearLayout = null;
    target.tvStockPdNum = null;
    target.tvCancleAdd = null;
    target.tvSaveAdd = null;
    target.tvFactorySort = null;
    target.tvPodImg = null;
    target.tvProdName = null;
    target.ivProductAdd = null;
    target.tvProdColor = null;
    target.tvProdSize = null;
    target.tvStockNumPre = null;
    target.tvPrdPrice = null;
    target.tvPrdXj = null;
    target.etProd = null;
    target.tvSelect = null;
    target.prodList = null;
    target.drawerLayout = null;
    target.etClerk = null;
    target.checkBoxBcpCode = null;
    target.linProdSearch = null;
    target.ivOrderState = null;
    target.tvCancleRemove = null;

    // Listeners are removed through the binding's own references because the fragment fields were
    // already nulled above. Each cached reference is cleared right after its listener is removed.
    cancelAddView.setOnClickListener(null);
    cancelAddView = null;
    saveAddView.setOnClickListener(null);
    saveAddView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    cancelRemoveView.setOnClickListener(null);
    cancelRemoveView = null;
  }
}
