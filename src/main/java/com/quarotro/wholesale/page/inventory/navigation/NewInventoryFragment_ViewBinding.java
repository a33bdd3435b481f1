/*
 * Binds the new-inventory fragment's layout to its fields. The constructor finds each required
 * view by resource ID inside the source view, assigns it to the fragment and attaches its own
 * click listener object to four clickable views. unbind reverses this. The binding keeps private
 * references to those four views, so their listeners can still be detached after the fragment's
 * fields are nulled. The constructor must run before the fragment reads any bound field, and
 * unbind may run only once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class NewInventoryFragment_ViewBinding implements Unbinder {
  /**
   * This is the bound fragment. unbind nulls it, and that null is what makes a repeated unbind
   * throw.
   */
  private NewInventoryFragment target;

  /**
   * This field and the three View fields below are the clickable views found in the constructor,
   * kept only so unbind can clear their listeners.
   */
  private View cancelAddView;

  private View saveAddView;

  private View selectView;

  private View checkBoxView;

  /**
   * The required lookups raise an exception if an ID is absent from source or the view has the
   * wrong type, so no field is left null. The quoted text names the field in that error.
   */
  public NewInventoryFragment_ViewBinding(final NewInventoryFragment target, View source) {
    this.target = target;

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvStockPdNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_pd_num, "field 'tvStockPdNum'", TextView.class);
    View view;
    // Clickable views are looked up as View, then cast to the field's type. The same instance is
    // stored both in the fragment and in cancelAddView.
    view = Utils.findRequiredView(source, R.id.tv_cancle_add, "field 'tvCancleAdd' and method 'onClicks'");
    target.tvCancleAdd = Utils.castView(view, R.id.tv_cancle_add, "field 'tvCancleAdd'", TextView.class);
    cancelAddView = view;
    // Each of the four clickable views gets a distinct listener class, constructed from this
    // binding and the target fragment.
    view.setOnClickListener(new NewInventoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'tvSaveAdd' and method 'onClicks'");
    target.tvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
    saveAddView = view;
    view.setOnClickListener(new NewInventoryClickListener2(this, target));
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
    view.setOnClickListener(new NewInventoryClickHandler(this, target));
    target.prodList = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prodList'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
    // checkBoxBcpCode is a CheckBox handled through a click listener, not a checked-change
    // listener.
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new NewInventoryClickCallback(this, target));
  }

  @Override
  public void unbind() {
    NewInventoryFragment target = this.target;
    // Guards against a double unbind: target becomes null on the next line, so any second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the unbound views. The list
    // mirrors the assignments in the constructor.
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

    // The binding's own references are used because the fragment fields are already null at this
    // point. Each reference is cleared once its listener is removed.
    cancelAddView.setOnClickListener(null);
    cancelAddView = null;
    saveAddView.setOnClickListener(null);
    saveAddView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
