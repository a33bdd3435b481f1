/*
 * Connects PurchaseProdChildDetialHolder's package-private view fields to views in a row layout.
 * The constructor looks up every id in the source view and assigns it to the target. unbind later
 * nulls the same fields and forgets the target, so the holder stops referencing the views.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class PurchaseProdChildDetialHolder_ViewBinding implements Unbinder {
  private PurchaseProdChildDetialHolder target;

  /**
   * Utils.findRequiredViewAsType throws an IllegalStateException when an id is missing from
   * source, and casts the view to the given class. The quoted field name goes into that error
   * message, so the row layout must contain all eleven ids.
   */
  public PurchaseProdChildDetialHolder_ViewBinding(PurchaseProdChildDetialHolder target,
      View source) {
    this.target = target;

    target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
    target.iv_product_add = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'iv_product_add'", ImageView.class);
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
    target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
    target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", TextView.class);
    target.tv_prd_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tv_prd_price'", TextView.class);
    target.tv_prd_xj = Utils.findRequiredViewAsType(source, R.id.tv_prd_xj, "field 'tv_prd_xj'", TextView.class);
    target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
    target.lin_product_title = Utils.findRequiredViewAsType(source, R.id.lin_product_title, "field 'lin_product_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseProdChildDetialHolder target = this.target;
    // A second call finds target null and throws, so unbind works once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here.
    target.iv_product_picture = null;
    target.iv_product_add = null;
    target.tv_product_sort = null;
    target.tv_product_title = null;
    target.tv_prod_color = null;
    target.tv_prod_size = null;
    target.tv_prd_num = null;
    target.tv_prd_price = null;
    target.tv_prd_xj = null;
    target.lin_product_item = null;
    target.lin_product_title = null;
  }
}
