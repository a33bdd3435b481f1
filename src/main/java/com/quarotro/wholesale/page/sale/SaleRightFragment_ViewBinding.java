/*
 * Fills the product-list fragment's view fields from its root view, hooks click listeners on the
 * save text and the code checkbox, and undoes all of it in unbind. Each lookup demands the id
 * exist with the stated type, and Butter Knife throws with the quoted field description otherwise.
 * Both click listeners call back into the fragment. unbind can run only once, because it nulls its
 * target reference first.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class SaleRightFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null is how a repeated unbind is detected.
   */
  private SaleRightFragment target;

  private View viewTvSaleSave;

  private View viewCheckBoxBcpCode;

  public SaleRightFragment_ViewBinding(final SaleRightFragment target, View source) {
    this.target = target;

    View view;
    target.edtProdSearch = Utils.findRequiredViewAsType(source, R.id.edt_prod_search, "field 'edtProdSearch'", EditTextWithDel.class);
    target.tvProdListSelect = Utils.findRequiredViewAsType(source, R.id.tv_prod_list_select, "field 'tvProdListSelect'", RadioButton.class);
    target.tvProdPictureSelect = Utils.findRequiredViewAsType(source, R.id.tv_prod_picture_select, "field 'tvProdPictureSelect'", RadioButton.class);
    target.recyclerProdList = Utils.findRequiredViewAsType(source, R.id.recycler_prod_list, "field 'recyclerProdList'", RefreshRecyclerView.class);
    target.tvTotalData = Utils.findRequiredViewAsType(source, R.id.tv_total_data, "field 'tvTotalData'", TextView.class);
    // The raw View is fetched and cast in two steps, instead of one typed lookup, because the
    // untyped reference is also stored so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sale_save, "field 'tvSaleSave' and method 'onClicks'");
    target.tvSaleSave = Utils.castView(view, R.id.tv_sale_save, "field 'tvSaleSave'", TextView.class);
    viewTvSaleSave = view;
    view.setOnClickListener(new SaleRightBindingClickListener(this, target));
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rgpSelectProd = Utils.findRequiredViewAsType(source, R.id.rgp_select_prod, "field 'rgpSelectProd'", RadioGroup.class);
    target.linProdLable = Utils.findRequiredViewAsType(source, R.id.lin_prod_lable, "field 'linProdLable'", LinearLayout.class);

    // Same two-step lookup as the save text, for the same reason.
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
    viewCheckBoxBcpCode = view;
    view.setOnClickListener(new SaleRightBindingClickListenerTwo(this, target));
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleRightFragment target = this.target;
    // A second unbind throws IllegalStateException here rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtProdSearch = null;
    target.tvProdListSelect = null;
    target.tvProdPictureSelect = null;
    target.recyclerProdList = null;
    target.tvTotalData = null;
    target.tvSaleSave = null;
    target.notAnyRecord = null;
    target.swiperefresh = null;
    target.rgpSelectProd = null;
    target.linProdLable = null;
    target.checkBoxBcpCode = null;
    target.recyclerViewType = null;

    // Listeners are detached through the stored views, because the matching target fields were
    // nulled just above.
    viewTvSaleSave.setOnClickListener(null);
    viewTvSaleSave = null;
    viewCheckBoxBcpCode.setOnClickListener(null);
    viewCheckBoxBcpCode = null;
  }
}
