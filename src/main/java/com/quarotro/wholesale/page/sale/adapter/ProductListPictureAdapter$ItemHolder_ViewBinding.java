/*
 * Connects the six view fields of ProductListPictureAdapter.ItemHolder to the views of an inflated
 * card, and later releases them. ButterKnife.bind in ItemHolder finds this class by the holder's
 * binary name with _ViewBinding added, so the name has to match. The constructor fills the fields,
 * and unbind clears them and can run only once.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductListPictureAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProductListPictureAdapter.ItemHolder target;

  public ProductListPictureAdapter$ItemHolder_ViewBinding(ProductListPictureAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not of the given
    // class. The quoted field name goes into that error message.
    target.ivProdImage = Utils.findRequiredViewAsType(source, R.id.iv_prod_image, "field 'ivProdImage'", ImageView.class);
    target.tvProdNum = Utils.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tvProdNum'", TextView.class);
    target.tvProdCode = Utils.findRequiredViewAsType(source, R.id.tv_prod_code, "field 'tvProdCode'", TextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductListPictureAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProdImage = null;
    target.tvProdNum = null;
    target.tvProdCode = null;
    target.tvProdPrice = null;
    target.tvProdName = null;
    target.linProductItem = null;
  }
}
