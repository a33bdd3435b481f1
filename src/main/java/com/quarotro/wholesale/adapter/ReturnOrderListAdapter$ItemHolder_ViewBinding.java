/*
 * Connects a ReturnOrderListAdapter.ItemHolder to its inflated order row for ButterKnife: the
 * constructor assigns eight TextViews and the RelativeLayout row container by resource id, and
 * unbind nulls them again.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ReturnOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReturnOrderListAdapter.ItemHolder target;

  /**
   * ItemHolder here is an inner class of the adapter, but the binding only needs its
   * package-private fields.
   */
  public ReturnOrderListAdapter$ItemHolder_ViewBinding(ReturnOrderListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field, so the row layout must contain all nine ids.
    target.tvOrderSort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tvOrderSort'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSaleJine = Utils.findRequiredViewAsType(source, R.id.tv_sale_jine, "field 'tvSaleJine'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvSaleStaff = Utils.findRequiredViewAsType(source, R.id.tv_sale_staff, "field 'tvSaleStaff'", TextView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReturnOrderListAdapter.ItemHolder target = this.target;
    // A second unbind throws, since the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSort = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvMember = null;
    target.tvSaleNum = null;
    target.tvSaleJine = null;
    target.tvPayType = null;
    target.tvSaleStaff = null;
    target.linProductItem = null;
  }
}
