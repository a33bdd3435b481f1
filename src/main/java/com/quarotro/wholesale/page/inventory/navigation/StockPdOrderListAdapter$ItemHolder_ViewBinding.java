/*
 * Fills the view fields of StockPdOrderListAdapter.ItemHolder from one inflated row: the
 * constructor looks up each required id, checks its type and stores it, and unbind clears every
 * field. ItemHolder's constructor triggers this binding through ButterKnife.bind, so every listed
 * id must exist in the row layout.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StockPdOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StockPdOrderListAdapter.ItemHolder target;

  public StockPdOrderListAdapter$ItemHolder_ViewBinding(StockPdOrderListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tvPurSort = Utils.findRequiredViewAsType(source, R.id.tv_pur_sort, "field 'tvPurSort'", TextView.class);
    target.tvPdMan = Utils.findRequiredViewAsType(source, R.id.tv_pd_man, "field 'tvPdMan'", TextView.class);
    target.tvPdTime = Utils.findRequiredViewAsType(source, R.id.tv_pd_time, "field 'tvPdTime'", TextView.class);
    target.tvPdNum = Utils.findRequiredViewAsType(source, R.id.tv_pd_num, "field 'tvPdNum'", TextView.class);
    target.tvPdFlowNo = Utils.findRequiredViewAsType(source, R.id.tv_pd_flow_no, "field 'tvPdFlowNo'", TextView.class);
    target.tvPdShoper = Utils.findRequiredViewAsType(source, R.id.tv_pd_shoper, "field 'tvPdShoper'", TextView.class);
    target.tvPdMakeMan = Utils.findRequiredViewAsType(source, R.id.tv_pd_make_man, "field 'tvPdMakeMan'", TextView.class);
    target.tvPdMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_pd_make_time, "field 'tvPdMakeTime'", TextView.class);
    target.tvPdNo = Utils.findRequiredViewAsType(source, R.id.tv_pd_no, "field 'tvPdNo'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivOrderYichuli = Utils.findRequiredViewAsType(source, R.id.iv_order_yichuli, "field 'ivOrderYichuli'", ImageView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockPdOrderListAdapter.ItemHolder target = this.target;
    // Unbinding twice throws; the holder's fields are nulled only after the target reference is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPurSort = null;
    target.tvPdMan = null;
    target.tvPdTime = null;
    target.tvPdNum = null;
    target.tvPdFlowNo = null;
    target.tvPdShoper = null;
    target.tvPdMakeMan = null;
    target.tvPdMakeTime = null;
    target.tvPdNo = null;
    target.tvStoreName = null;
    target.ivOrderYichuli = null;
    target.ivOrderState = null;
    target.linProductItem = null;
  }
}
