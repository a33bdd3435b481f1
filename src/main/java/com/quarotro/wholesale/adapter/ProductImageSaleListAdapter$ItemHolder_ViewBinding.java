/*
 * Connects a ProductImageSaleListAdapter.ItemHolder to the views of one inflated row and releases
 * them again. The constructor looks up six views by id in source and casts each to its field's
 * type, throwing with the quoted field name if an id is missing. linProductItem is taken as a
 * RelativeLayout. unbind clears target first, so a second call throws, and then nulls the same six
 * fields.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductImageSaleListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProductImageSaleListAdapter.ItemHolder target;

  @UiThread
  public ProductImageSaleListAdapter$ItemHolder_ViewBinding(
      ProductImageSaleListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.iv_prod_image = Utils.findRequiredViewAsType(source, R.id.iv_prod_image, "field 'iv_prod_image'", ImageView.class);
    target.tvProdCode = Utils.findRequiredViewAsType(source, R.id.tv_prod_code, "field 'tvProdCode'", TextView.class);
    target.tv_prod_num = Utils.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tv_prod_num'", TextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageSaleListAdapter.ItemHolder target = this.target;
    // A cleared target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_prod_image = null;
    target.tvProdCode = null;
    target.tv_prod_num = null;
    target.tvProdPrice = null;
    target.tvProdName = null;
    target.linProductItem = null;
  }
}
