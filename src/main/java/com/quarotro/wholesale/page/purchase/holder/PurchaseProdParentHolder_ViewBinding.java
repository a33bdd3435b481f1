/*
 * Wires PurchaseProdParentHolder's view fields to the views of one row layout and clears them
 * again. The constructor looks up each of the thirteen ids in source and casts the view to the
 * field's type, so the layout must supply an EditText for tv_prd_num and a SwipeMenuLayout for
 * lin_product_item_sw. unbind nulls the same fields and may run only once.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class PurchaseProdParentHolder_ViewBinding implements Unbinder {
    private PurchaseProdParentHolder target;

    /**
     * Every lookup is required: a missing id, or a view of another type, makes the lookup throw,
     * and the quoted field name is what the error message reports.
     */
    public PurchaseProdParentHolder_ViewBinding(PurchaseProdParentHolder target, View source) {
        this.target = target;

        target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
        target.iv_product_add = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'iv_product_add'", ImageView.class);
        target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
        target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
        target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", EditText.class);
        target.tv_prd_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tv_prd_price'", TextView.class);
        target.tv_prd_xj = Utils.findRequiredViewAsType(source, R.id.tv_prd_xj, "field 'tv_prd_xj'", TextView.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
        target.tv_delete_all = Utils.findRequiredViewAsType(source, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
        target.tv_delete_som = Utils.findRequiredViewAsType(source, R.id.tv_delete_som, "field 'tv_delete_som'", TextView.class);
        // The delete and delete-all listeners reach this field through the holder to call
        // quickClose.
        target.lin_product_item_sw = Utils.findRequiredViewAsType(source, R.id.lin_product_item_sw, "field 'lin_product_item_sw'", SwipeMenuLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseProdParentHolder target = this.target;
        // target is cleared first, so a second unbind throws IllegalStateException instead of
        // nulling the fields again; afterwards the holder no longer references its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_product_picture = null;
        target.iv_product_add = null;
        target.tv_product_sort = null;
        target.tv_product_title = null;
        target.tv_prod_color = null;
        target.tv_prod_size = null;
        target.tv_prd_num = null;
        target.tv_prd_price = null;
        target.tv_prd_xj = null;
        target.lin_product_item = null;
        target.tv_delete_all = null;
        target.tv_delete_som = null;
        target.lin_product_item_sw = null;
    }
}
