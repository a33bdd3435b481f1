/*
 * Connects each view field of a SaleOrderListAdapter.ItemHolder to a view inside an inflated row,
 * and later clears those fields. The constructor looks up nineteen required views by id in source
 * and casts each one to its field's type. unbind can only follow that constructor and can run only
 * once: a second call finds target already null and throws.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

public class SaleOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null to record that the fields
   * are already released.
   */
  private SaleOrderListAdapter.ItemHolder target;

  /**
   * Every lookup here must succeed, or construction stops with an exception, so the row layout
   * must hold all nineteen ids with matching view types.
   */
  public SaleOrderListAdapter$ItemHolder_ViewBinding(SaleOrderListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view is of
    // another type, and the text passed with it names the field in that error.
    target.tvOrderSort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tvOrderSort'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSaleJine = Utils.findRequiredViewAsType(source, R.id.tv_sale_jine, "field 'tvSaleJine'", TextView.class);
    target.tvSaleScan = Utils.findRequiredViewAsType(source, R.id.tv_sale_scan, "field 'tvSaleScan'", TextView.class);
    target.tvSaleYue = Utils.findRequiredViewAsType(source, R.id.tv_sale_yue, "field 'tvSaleYue'", TextView.class);
    target.tvSaleCarsh = Utils.findRequiredViewAsType(source, R.id.tv_sale_carsh, "field 'tvSaleCarsh'", TextView.class);
    target.tvSaleCard = Utils.findRequiredViewAsType(source, R.id.tv_sale_card, "field 'tvSaleCard'", TextView.class);
    target.tvSaleWechart = Utils.findRequiredViewAsType(source, R.id.tv_sale_wechart, "field 'tvSaleWechart'", TextView.class);
    target.tvSaleAli = Utils.findRequiredViewAsType(source, R.id.tv_sale_ali, "field 'tvSaleAli'", TextView.class);
    target.tvSaleStaff = Utils.findRequiredViewAsType(source, R.id.tv_sale_staff, "field 'tvSaleStaff'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayShop = Utils.findRequiredViewAsType(source, R.id.tv_pay_shop, "field 'tvPayShop'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    // The view under lin_product_item must be a RelativeLayout, not just any layout, or the cast
    // fails.
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
    // The scroll view must be the app's CustomHorizontalScrollView, since the adapter sets its
    // custom scroll listener.
    target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the holder's views are still
    // reached through the local.
    SaleOrderListAdapter.ItemHolder target = this.target;
    // A second unbind lands here, because the first one left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, in the same order they
    // were bound.
    target.tvOrderSort = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvMember = null;
    target.tvSaleNum = null;
    target.tvSaleJine = null;
    target.tvSaleScan = null;
    target.tvSaleYue = null;
    target.tvSaleCarsh = null;
    target.tvSaleCard = null;
    target.tvSaleWechart = null;
    target.tvSaleAli = null;
    target.tvSaleStaff = null;
    target.tvPayType = null;
    target.tvPayShop = null;
    target.tvRemarks = null;
    target.ivOrderState = null;
    target.linProductItem = null;
    target.horItemScrollview = null;
  }
}
