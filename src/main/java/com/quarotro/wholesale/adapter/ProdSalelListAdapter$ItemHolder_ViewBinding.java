/*
 * Wires an ItemHolder of the product sales ranking list to the views in its row layout and later
 * lets them go. ButterKnife.bind in the ItemHolder constructor locates this class by name and runs
 * the constructor, which fills each field. unbind clears them and may run only once.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProdSalelListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls this to detect a second call.
   */
  private ProdSalelListAdapter.ItemHolder target;

  /**
   * Each id must exist in the row layout with the matching view type; otherwise ButterKnife raises
   * an error naming the quoted field.
   */
  public ProdSalelListAdapter$ItemHolder_ViewBinding(ProdSalelListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvOrderSort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tvOrderSort'", TextView.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.flProductPicture = Utils.findRequiredViewAsType(source, R.id.fl_product_picture, "field 'flProductPicture'", FrameLayout.class);
    target.tvProdCode = Utils.findRequiredViewAsType(source, R.id.tv_prod_code, "field 'tvProdCode'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvSaleSxs = Utils.findRequiredViewAsType(source, R.id.tv_sale_sxs, "field 'tvSaleSxs'", TextView.class);
    target.tvSaleSxe = Utils.findRequiredViewAsType(source, R.id.tv_sale_sxe, "field 'tvSaleSxe'", TextView.class);
    target.tvSaleMaoli = Utils.findRequiredViewAsType(source, R.id.tv_sale_maoli, "field 'tvSaleMaoli'", TextView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProdSalelListAdapter.ItemHolder target = this.target;
    // A repeated unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSort = null;
    target.ivProductPicture = null;
    target.flProductPicture = null;
    target.tvProdCode = null;
    target.tvProdName = null;
    target.tvSaleSxs = null;
    target.tvSaleSxe = null;
    target.tvSaleMaoli = null;
    target.linProductItem = null;
  }
}
