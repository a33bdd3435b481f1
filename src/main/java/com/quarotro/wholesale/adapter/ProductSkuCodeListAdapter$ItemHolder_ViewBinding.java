/*
 * Connects the views of one product-SKU row to the fields of ProductSkuCodeListAdapter.ItemHolder
 * and later disconnects them. The constructor looks up each id in the source view and stores the
 * view straight into the holder's package-visible fields, cast to the requested widget class.
 * unbind reverses that: it first drops its own reference to the holder and then nulls every field
 * it set, so the bindings can be cleared only once.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductSkuCodeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null in unbind, and that null is what marks
   * the bindings as cleared.
   */
  private ProductSkuCodeListAdapter.ItemHolder target;

  public ProductSkuCodeListAdapter$ItemHolder_ViewBinding(ProductSkuCodeListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the source view or
    // the view is not of the requested class; the quoted text names the field in that error.
    target.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    target.checkBoxBcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'checkBoxBcp'", CheckBox.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPprice = Utils.findRequiredViewAsType(source, R.id.tv_product_pprice, "field 'tvProductPprice'", TextView.class);
    target.tvCodeDeduce = Utils.findRequiredViewAsType(source, R.id.tv_code_deduce, "field 'tvCodeDeduce'", TextView.class);
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", EditText.class);
    target.tvCodeAdd = Utils.findRequiredViewAsType(source, R.id.tv_code_add, "field 'tvCodeAdd'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.tv_bar_code = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
    target.tvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tvProductSku'", TextView.class);
    target.linNum = Utils.findRequiredViewAsType(source, R.id.lin_num, "field 'linNum'", LinearLayout.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSkuCodeListAdapter.ItemHolder target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductSort = null;
    target.checkBoxBcp = null;
    target.ivProductPicture = null;
    target.tvProductTitle = null;
    target.tvProductPprice = null;
    target.tvCodeDeduce = null;
    target.tvCodeNum = null;
    target.tvCodeAdd = null;
    target.ivBarCode = null;
    target.tv_bar_code = null;
    target.tvProductSku = null;
    target.linNum = null;
    target.linProductItem = null;
  }
}
