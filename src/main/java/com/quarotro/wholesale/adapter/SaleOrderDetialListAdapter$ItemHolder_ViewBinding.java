/*
 * Wires each view field of a SaleOrderDetialListAdapter.ItemHolder to its child view in an
 * inflated sale-order row, and later releases those references. The constructor runs once per
 * holder. It looks up every id under the given source view and casts each result to the field's
 * declared type. unbind reverses this by nulling the same fields. The binding keeps its target
 * only until unbind, so the two calls must come in that order and unbind may succeed only once.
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

public class SaleOrderDetialListAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set in the constructor and cleared by unbind, so null here
     * means the bindings are already released.
     */
    private SaleOrderDetialListAdapter.ItemHolder target;

    /**
     * Every lookup is required. findRequiredViewAsType throws if an id is absent from source or
     * the view is not of the given class, so a layout missing any of these ids fails when the
     * holder is created rather than later, at bind time.
     */
    public SaleOrderDetialListAdapter$ItemHolder_ViewBinding(SaleOrderDetialListAdapter.ItemHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the error message raised when the lookup fails.
        target.tvOrderSort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tvOrderSort'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_providerName, "field 'tvProviderName'", TextView.class);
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
        // The field name is used exactly as declared on the holder. Renaming it there needs the
        // same change here and in unbind.
        target.tv_prd_return_state = Utils.findRequiredViewAsType(source, R.id.tv_prd_return_state, "field 'tv_prd_return_state'", TextView.class);
        target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
        target.tvSaleDiscoutWhole = Utils.findRequiredViewAsType(source, R.id.tv_sale_discout_whole, "field 'tvSaleDiscoutWhole'", TextView.class);
        target.tvSaleDkPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_dk_price, "field 'tvSaleDkPrice'", TextView.class);
        target.tvSaleCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_coupon_price, "field 'tvSaleCouponPrice'", TextView.class);
        target.tvSaleActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_actual_price, "field 'tvSaleActualPrice'", TextView.class);
        target.tvSaleStore = Utils.findRequiredViewAsType(source, R.id.tv_sale_store, "field 'tvSaleStore'", TextView.class);
        // The id lin_product_item must resolve to a RelativeLayout (or a subclass of it), or the
        // typed lookup fails.
        target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", RelativeLayout.class);
        // The view is cast to the app's CustomHorizontalScrollView, so the layout must declare
        // that widget or a subclass under this id.
        target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        // Reading the holder into a local before clearing this.target lets the fields below still
        // be nulled after the binding forgets its holder.
        SaleOrderDetialListAdapter.ItemHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder no longer references
        // the inflated views. Any field added to the constructor needs a matching line in this
        // list.
        target.tvOrderSort = null;
        target.tvOrderNo = null;
        target.tvOrderDate = null;
        target.tvMember = null;
        target.tvProviderName = null;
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
        target.tv_prd_return_state = null;
        target.ivOrderState = null;
        target.tvSaleDiscoutWhole = null;
        target.tvSaleDkPrice = null;
        target.tvSaleCouponPrice = null;
        target.tvSaleActualPrice = null;
        target.tvSaleStore = null;
        target.linProductItem = null;
        target.horItemScrollview = null;
    }
}
