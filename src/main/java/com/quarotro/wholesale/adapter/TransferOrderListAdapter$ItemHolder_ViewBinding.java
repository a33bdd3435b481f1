/*
 * Finds the views of one transfer-order row by id through ButterKnife's Utils and stores each in
 * the matching ItemHolder field; unbind nulls them so the holder no longer references the views.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class TransferOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TransferOrderListAdapter.ItemHolder target;

  public TransferOrderListAdapter$ItemHolder_ViewBinding(TransferOrderListAdapter.ItemHolder target,
      View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is not of the
    // requested class, so the layout and these ids must stay in step.
    target.ivTransState = Utils.findRequiredViewAsType(source, R.id.iv_trans_state, "field 'ivTransState'", ImageView.class);
    target.tvPurSort = Utils.findRequiredViewAsType(source, R.id.tv_pur_sort, "field 'tvPurSort'", TextView.class);
    target.tvPurOrder = Utils.findRequiredViewAsType(source, R.id.tv_pur_order, "field 'tvPurOrder'", TextView.class);
    target.tvPurDate = Utils.findRequiredViewAsType(source, R.id.tv_pur_date, "field 'tvPurDate'", TextView.class);
    target.tvTransGetStore = Utils.findRequiredViewAsType(source, R.id.tv_trans_get_store, "field 'tvTransGetStore'", TextView.class);
    target.tvTransToStore = Utils.findRequiredViewAsType(source, R.id.tv_trans_to_store, "field 'tvTransToStore'", TextView.class);
    target.tvPurNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
    target.tvPurJine = Utils.findRequiredViewAsType(source, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
    target.tvTransState = Utils.findRequiredViewAsType(source, R.id.tv_trans_state, "field 'tvTransState'", TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    // The row container is looked up as a RelativeLayout, so the holder field must be declared
    // with a compatible type.
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransferOrderListAdapter.ItemHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTransState = null;
    target.tvPurSort = null;
    target.tvPurOrder = null;
    target.tvPurDate = null;
    target.tvTransGetStore = null;
    target.tvTransToStore = null;
    target.tvPurNum = null;
    target.tvPurJine = null;
    target.tvTransState = null;
    target.ivOrderState = null;
    target.linProductItem = null;
  }
}
