/*
 * Connects a PurchaseOrderListAdapter.ItemHolder to its inflated row for ButterKnife: the
 * constructor assigns each view field from the row by resource id, and unbind nulls those same
 * fields again. ButterKnife.bind in the holder's constructor creates this binding, so all ten
 * fields are set before any onBindViewHolder call.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class PurchaseOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.ItemHolder target;

  public PurchaseOrderListAdapter$ItemHolder_ViewBinding(PurchaseOrderListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view is
    // not of the given class; the quoted field name goes into that message.
    target.tvPurSort = Utils.findRequiredViewAsType(source, R.id.tv_pur_sort, "field 'tvPurSort'", TextView.class);
    target.tvPurOrder = Utils.findRequiredViewAsType(source, R.id.tv_pur_order, "field 'tvPurOrder'", TextView.class);
    target.tvPurDate = Utils.findRequiredViewAsType(source, R.id.tv_pur_date, "field 'tvPurDate'", TextView.class);
    target.tvPurFactory = Utils.findRequiredViewAsType(source, R.id.tv_pur_factory, "field 'tvPurFactory'", TextView.class);
    target.tvPurNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
    target.tvPurJine = Utils.findRequiredViewAsType(source, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
    target.tvPurStaff = Utils.findRequiredViewAsType(source, R.id.tv_pur_staff, "field 'tvPurStaff'", TextView.class);
    target.tvPurShop = Utils.findRequiredViewAsType(source, R.id.tv_pur_shop, "field 'tvPurShop'", TextView.class);
    target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
    // The row's lin_product_item must be a RelativeLayout here, matching the holder's field type.
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPurSort = null;
    target.tvPurOrder = null;
    target.tvPurDate = null;
    target.tvPurFactory = null;
    target.tvPurNum = null;
    target.tvPurJine = null;
    target.tvPurStaff = null;
    target.tvPurShop = null;
    target.iv_order_state = null;
    target.linProductItem = null;
  }
}
