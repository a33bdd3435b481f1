/*
 * Connects each view field of SaleOrderReturnDetialListAdapter.ItemHolder to the view with the
 * matching id inside one inflated detail row, and releases those references again in unbind. The
 * lookups run once, when the holder's constructor calls ButterKnife.bind, so every field is usable
 * from the first onBindViewHolder onward. unbind is the reverse step and may be called only once
 * per binder. The set of fields handled here has to stay in step with the holder's @BindView
 * fields and with the ids present in the row layout.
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

/**
 * One binder exists per bound holder; it keeps the holder only until unbind drops it.
 */
public class SaleOrderReturnDetialListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SaleOrderReturnDetialListAdapter.ItemHolder target;

    /**
     * Each findRequiredViewAsType call looks up the id under source and casts the view to the
     * given class. A missing id or a wrong view type throws an exception whose message uses the
     * quoted field string, so a layout change that drops or retypes a view fails when the row is
     * created, not later during binding.
     */
    public SaleOrderReturnDetialListAdapter$ItemHolder_ViewBinding(SaleOrderReturnDetialListAdapter.ItemHolder target,
            View source) {
        this.target = target;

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
        target.tvSaleDiscout = Utils.findRequiredViewAsType(source, R.id.tv_sale_discout, "field 'tvSaleDiscout'", TextView.class);
        target.tvSaleDiscoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_discout_price, "field 'tvSaleDiscoutPrice'", TextView.class);
        target.tvSaleXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_sale_xiaoji, "field 'tvSaleXiaoji'", TextView.class);
        target.tvSaleStaff = Utils.findRequiredViewAsType(source, R.id.tv_sale_staff, "field 'tvSaleStaff'", TextView.class);
        target.tvSaleStore = Utils.findRequiredViewAsType(source, R.id.tv_sale_store, "field 'tvSaleStore'", TextView.class);
        target.tv_prd_return_state = Utils.findRequiredViewAsType(source, R.id.tv_prd_return_state, "field 'tv_prd_return_state'", TextView.class);
        target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
        target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
        // This view has to be the project's CustomHorizontalScrollView, because the adapter
        // attaches its custom scroll-change listener to it.
        target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        SaleOrderReturnDetialListAdapter.ItemHolder target = this.target;
        // A second unbind finds target already null and throws, so a double release is reported
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binder's own reference here is what marks this instance as spent for the
        // check above.
        this.target = null;

        // Nulling every field lets the row's views be collected while the holder object lives on;
        // any use of these fields after unbind meets null.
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
        target.tvSaleDiscout = null;
        target.tvSaleDiscoutPrice = null;
        target.tvSaleXiaoji = null;
        target.tvSaleStaff = null;
        target.tvSaleStore = null;
        target.tv_prd_return_state = null;
        target.ivOrderState = null;
        target.linProductItem = null;
        target.horItemScrollview = null;
    }
}
