/*
 * Finds the seven views of a sale product row (sort number, picture, code and name, category,
 * price, stock and the clickable row container) and stores them in the holder's fields. unbind
 * clears every one of them and forgets the holder, and a second unbind throws. Only ivProdPic is
 * an ImageView; the other iv-prefixed fields are TextViews. Each lookup casts the view to the
 * stated class, so a layout with a different widget type at one of these ids fails when the holder
 * is created.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ItemHolder holder;

  public ProductListAdapter$ItemHolder_ViewBinding(ProductListAdapter.ItemHolder holder, View source) {
    this.holder = holder;

    holder.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    holder.ivProdPic = Utils.findRequiredViewAsType(source, R.id.iv_prod_pic, "field 'ivProdPic'", ImageView.class);
    holder.ivProdCode = Utils.findRequiredViewAsType(source, R.id.iv_prod_code, "field 'ivProdCode'", TextView.class);
    holder.ivProdType = Utils.findRequiredViewAsType(source, R.id.iv_prod_type, "field 'ivProdType'", TextView.class);
    holder.ivProdPrice = Utils.findRequiredViewAsType(source, R.id.iv_prod_price, "field 'ivProdPrice'", TextView.class);
    holder.ivProdStock = Utils.findRequiredViewAsType(source, R.id.iv_prod_stock, "field 'ivProdStock'", TextView.class);
    holder.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.ItemHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvSort = null;
    holder.ivProdPic = null;
    holder.ivProdCode = null;
    holder.ivProdType = null;
    holder.ivProdPrice = null;
    holder.ivProdStock = null;
    holder.linProductItem = null;
  }
}
