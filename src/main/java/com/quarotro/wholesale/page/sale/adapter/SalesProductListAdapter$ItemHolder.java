/*
 * Holds the same ten row-view fields as SalesPendListAdapter.ItemHolder, which are filled in by
 * SalesProductListAdapter$ItemHolder_ViewBinding.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarotro.wholesale.R;

public class SalesProductListAdapter$ItemHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_pend_sort)
  TextView tv_pend_sort;
  @BindView(R.id.tv_pend_time)
  TextView tv_pend_time;
  @BindView(R.id.tv_pend_factory)
  TextView tv_pend_factory;
  @BindView(R.id.tv_pend_dy)
  TextView tv_pend_dy;
  @BindView(R.id.tv_pend_num)
  TextView tv_pend_num;
  @BindView(R.id.tv_pend_price)
  TextView tv_pend_price;
  @BindView(R.id.tv_pend_renark)
  TextView tv_pend_renark;
  @BindView(R.id.tv_pend_maker)
  TextView tv_pend_maker;

  @BindView(R.id.check_box_bcp)
  CheckBox check_box_bcp;

  @BindView(R.id.lin_pend_item)
  LinearLayout lin_pend_item;

  /**
   * Only passes the row to the superclass. The view fields stay null until a
   * SalesProductListAdapter$ItemHolder_ViewBinding is constructed with this holder and the same
   * view.
   */
  protected SalesProductListAdapter$ItemHolder(View itemView) {
    super(itemView);
  }
}
