/*
 * Connects the view fields of SaleReturnOrderListAdapter.ItemHolder to the views with matching ids
 * in one inflated order row, and clears them again in unbind. The lookups run once, when the
 * holder's constructor calls ButterKnife.bind; unbind may run only once per binder.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * One binder exists per bound holder and keeps it only until unbind.
 */
public class SaleReturnOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SaleReturnOrderListAdapter.ItemHolder target;

    public SaleReturnOrderListAdapter$ItemHolder_ViewBinding(SaleReturnOrderListAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvOrderSort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tvOrderSort'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvSaleNo = Utils.findRequiredViewAsType(source, R.id.tv_sale_no, "field 'tvSaleNo'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvSaleJine = Utils.findRequiredViewAsType(source, R.id.tv_sale_jine, "field 'tvSaleJine'", TextView.class);
        target.tvSaleMl = Utils.findRequiredViewAsType(source, R.id.tv_sale_ml, "field 'tvSaleMl'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvSaleStaff = Utils.findRequiredViewAsType(source, R.id.tv_sale_staff, "field 'tvSaleStaff'", TextView.class);
        // The id is tv_sale_storename while the field is tvSaleStoreName, so a rename on either
        // side has to be repeated here.
        target.tvSaleStoreName = Utils.findRequiredViewAsType(source, R.id.tv_sale_storename, "field 'tvSaleStoreName'", TextView.class);
        target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
        target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SaleReturnOrderListAdapter.ItemHolder target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field of the holder is null, so the holder needs a new bind before
        // its fields are used again.
        target.tvOrderSort = null;
        target.tvOrderNo = null;
        target.tvSaleNo = null;
        target.tvOrderDate = null;
        target.tvMember = null;
        target.tvSaleNum = null;
        target.tvSaleJine = null;
        target.tvSaleMl = null;
        target.tvPayType = null;
        target.tvSaleStaff = null;
        target.tvSaleStoreName = null;
        target.ivOrderState = null;
        target.linProductItem = null;
    }
}
