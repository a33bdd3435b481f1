/*
 * Connects a child row holder's view fields to the views with matching ids in its item layout, and
 * clears them again on unbind. The constructor looks up each view as the field's declared type,
 * and ButterKnife throws when a required view is missing or has another type. unbind nulls every
 * field the constructor set. One instance serves one holder, and a second unbind throws.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class TransProdChildHolder_ViewBinding implements Unbinder {
    /**
     * This field becomes null after unbind, which is how a repeated unbind is detected.
     */
    private TransProdChildHolder target;

    /**
     * ButterKnife.bind in the holder's constructor reaches this constructor. Each description
     * string names the field in the error raised for a missing or mismatched view.
     */
    public TransProdChildHolder_ViewBinding(TransProdChildHolder target, View source) {
        this.target = target;
        target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
        target.iv_product_add = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'iv_product_add'", ImageView.class);
        target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
        target.lin_product_title = Utils.findRequiredViewAsType(source, R.id.lin_product_title, "field 'lin_product_title'", LinearLayout.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
        target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
        // The quantity and remark views are looked up as EditText because the holder sets their
        // input type and text watchers.
        target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", EditText.class);
        target.tv_prd_stock = Utils.findRequiredViewAsType(source, R.id.tv_prd_stock, "field 'tv_prd_stock'", TextView.class);
        target.tv_prd_mark = Utils.findRequiredViewAsType(source, R.id.tv_prd_mark, "field 'tv_prd_mark'", EditText.class);
        target.tv_delete_all = Utils.findRequiredViewAsType(source, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
        target.tv_delete_som = Utils.findRequiredViewAsType(source, R.id.tv_delete_som, "field 'tv_delete_som'", TextView.class);
        // The swipe layout is resized by bind and closed by the delete listener.
        target.lin_product_item_sw = Utils.findRequiredViewAsType(source, R.id.lin_product_item_sw, "field 'lin_product_item_sw'", SwipeMenuLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, and the nulling below works
        // through that local.
        TransProdChildHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.iv_product_picture = null;
            target.iv_product_add = null;
            target.tv_product_sort = null;
            target.lin_product_title = null;
            target.tv_product_title = null;
            target.tv_prod_color = null;
            target.tv_prod_size = null;
            target.tv_prd_num = null;
            target.tv_prd_stock = null;
            target.tv_prd_mark = null;
            target.tv_delete_all = null;
            target.tv_delete_som = null;
            target.lin_product_item_sw = null;
            return;
        }
        // This is reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
