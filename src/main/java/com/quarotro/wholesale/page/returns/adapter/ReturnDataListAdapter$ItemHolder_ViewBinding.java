/*
 * Connects a ReturnDataListAdapter.ItemHolder to the views of one inflated row and later
 * disconnects it. The constructor finds each of the holder's eight view fields by resource id in
 * the source view, and unbind sets each back to null. A binding serves one holder once: after
 * unbind it keeps no target.
 */
package com.quarotro.wholesale.page.returns.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ReturnDataListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReturnDataListAdapter.ItemHolder target;

  public ReturnDataListAdapter$ItemHolder_ViewBinding(ReturnDataListAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row or the view has another
    // type; the quoted field name is used in that error.
    target.linProductItemSw = Utils.findRequiredViewAsType(source, R.id.lin_product_item_sw, "field 'linProductItemSw'", SwipeMenuLayout.class);
    target.ivProdPic = Utils.findRequiredViewAsType(source, R.id.iv_prod_pic, "field 'ivProdPic'", ImageView.class);
    target.ivProdCode = Utils.findRequiredViewAsType(source, R.id.iv_prod_code, "field 'ivProdCode'", TextView.class);
    target.ivProdSku = Utils.findRequiredViewAsType(source, R.id.iv_prod_sku, "field 'ivProdSku'", TextView.class);
    target.ivProdCount = Utils.findRequiredViewAsType(source, R.id.iv_prod_count, "field 'ivProdCount'", TextView.class);
    target.ivProdXiaoji = Utils.findRequiredViewAsType(source, R.id.iv_prod_xiaoji, "field 'ivProdXiaoji'", TextView.class);
    target.tvDeleteSom = Utils.findRequiredViewAsType(source, R.id.tv_delete_som, "field 'tvDeleteSom'", TextView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnDataListAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linProductItemSw = null;
    target.ivProdPic = null;
    target.ivProdCode = null;
    target.ivProdSku = null;
    target.ivProdCount = null;
    target.ivProdXiaoji = null;
    target.tvDeleteSom = null;
    target.linProductItem = null;
  }
}
