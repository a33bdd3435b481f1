/*
 * ButterKnife binder for StockPdParentHolder. The constructor looks up each of thirteen views by
 * id in the row's root view and assigns each, cast to its widget type, to the holder's field.
 * unbind() later nulls those same fields so the holder stops referencing the views. unbind() can
 * succeed only once per binder.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 盘点 - 父布局 ViewBinding
 */
public class StockPdParentHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It becomes null once unbind() has run, which is how a second unbind() is
     * detected.
     */
    private StockPdParentHolder target;

    public StockPdParentHolder_ViewBinding(StockPdParentHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from source or the view found is of another type.
        target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
        target.iv_product_add = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'iv_product_add'", ImageView.class);
        target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
        target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
        target.tv_prod_stock = Utils.findRequiredViewAsType(source, R.id.tv_prod_stock, "field 'tv_prod_stock'", TextView.class);
        // tv_stock_pd is the field the stock focus listener and watcher act on; tv_stock_yk
        // receives the gain/loss text.
        target.tv_stock_pd = Utils.findRequiredViewAsType(source, R.id.tv_stock_pd, "field 'tv_stock_pd'", EditText.class);
        target.tv_stock_yk = Utils.findRequiredViewAsType(source, R.id.tv_stock_yk, "field 'tv_stock_yk'", EditText.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
        target.tv_delete_all = Utils.findRequiredViewAsType(source, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
        target.tv_delete_som = Utils.findRequiredViewAsType(source, R.id.tv_delete_som, "field 'tv_delete_som'", TextView.class);
        // Swipe layout whose quickClose() the sku click listeners call before reporting a delete
        // or picture click.
        target.lin_product_item_sw = Utils.findRequiredViewAsType(source, R.id.lin_product_item_sw, "field 'lin_product_item_sw'", SwipeMenuLayout.class);
    }

    @Override
    public void unbind() {
        StockPdParentHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared before the fields, a repeat call fails at the check above
        // rather than nulling the fields again.
        this.target = null;

        target.iv_product_picture = null;
        target.iv_product_add = null;
        target.tv_product_sort = null;
        target.tv_product_title = null;
        target.tv_prod_color = null;
        target.tv_prod_size = null;
        target.tv_prod_stock = null;
        target.tv_stock_pd = null;
        target.tv_stock_yk = null;
        target.lin_product_item = null;
        target.tv_delete_all = null;
        target.tv_delete_som = null;
        target.lin_product_item_sw = null;
    }
}
