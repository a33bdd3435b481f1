/*
 * Connects the eighteen views of one purchase-order detail row to the fields of
 * PurchaseOrderDetialListAdapter.ItemHolder, including the CustomHorizontalScrollView on which the
 * adapter sets its scroll listener. The constructor finds each id in the source view and stores it
 * cast to the requested class. unbind nulls its own reference first and then every field it set,
 * so the holder no longer points at the row's views and a second unbind throws.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

public class PurchaseOrderDetialListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder is an inner class of the adapter, so this reference also keeps that adapter
   * instance reachable until unbind clears it.
   */
  private PurchaseOrderDetialListAdapter.ItemHolder target;

  public PurchaseOrderDetialListAdapter$ItemHolder_ViewBinding(
      PurchaseOrderDetialListAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the found view is not of the given
    // class, naming the field from the quoted text.
    target.tvOrderSort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tvOrderSort'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.flProductPicture = Utils.findRequiredViewAsType(source, R.id.fl_product_picture, "field 'flProductPicture'", FrameLayout.class);
    target.tvProdCode = Utils.findRequiredViewAsType(source, R.id.tv_prod_code, "field 'tvProdCode'", TextView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
    target.tvProdSize = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tvProdSize'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSaleJine = Utils.findRequiredViewAsType(source, R.id.tv_sale_jine, "field 'tvSaleJine'", TextView.class);
    target.tvSaleXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_sale_xiaoji, "field 'tvSaleXiaoji'", TextView.class);
    target.tvSaleStaff = Utils.findRequiredViewAsType(source, R.id.tv_sale_staff, "field 'tvSaleStaff'", TextView.class);
    target.tvSaleShop = Utils.findRequiredViewAsType(source, R.id.tv_sale_shop, "field 'tvSaleShop'", TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    // The view with this id must be a RelativeLayout or a subclass of it, matching the holder's
    // field type, or the lookup throws.
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
    target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderDetialListAdapter.ItemHolder target = this.target;
    // Reached on a second unbind, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvOrderSort = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvMember = null;
    target.ivProductPicture = null;
    target.flProductPicture = null;
    target.tvProdCode = null;
    target.tvProdName = null;
    target.tvProdColor = null;
    target.tvProdSize = null;
    target.tvSaleNum = null;
    target.tvSaleJine = null;
    target.tvSaleXiaoji = null;
    target.tvSaleStaff = null;
    target.tvSaleShop = null;
    target.ivOrderState = null;
    target.linProductItem = null;
    target.horItemScrollview = null;
  }
}
