/*
 * Holds the views of one pending-list row. The fields start null and are filled by
 * PendListAdapter$ItemHolder_ViewBinding, which can assign them because they are package-private
 * and in the same package.
 */
package com.quarotro.wholesale;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PendListAdapter$ItemHolder extends RecyclerView.ViewHolder {
    CheckBox check_box_bcp;
    LinearLayout lin_pend_item;
    TextView tv_pend_ali;
    TextView tv_pend_dy;
    TextView tv_pend_factory;
    TextView tv_pend_hk;
    TextView tv_pend_maker;
    TextView tv_pend_num;
    TextView tv_pend_price;
    TextView tv_pend_renark;
    TextView tv_pend_sk;
    TextView tv_pend_sort;
    TextView tv_pend_time;
    TextView tv_pend_wechart;
    TextView tv_pend_xjprice;

    /**
     * itemView is the inflated row that the binding searches for each field's id.
     */
    protected PendListAdapter$ItemHolder(View itemView) {
        super(itemView);
    }
}
