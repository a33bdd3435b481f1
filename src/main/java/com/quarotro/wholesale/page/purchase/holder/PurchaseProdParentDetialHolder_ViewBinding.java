/*
 * Assigns PurchaseProdParentDetialHolder's nine view fields from a row layout and clears them
 * again on unbind. Unlike the parent row binding, it looks up no add, delete or swipe views, and
 * tv_prd_num is bound as a plain TextView rather than an EditText.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class PurchaseProdParentDetialHolder_ViewBinding implements Unbinder {
    private PurchaseProdParentDetialHolder target;

    /**
     * Every lookup is required, so the layout must contain all nine ids with matching view types;
     * otherwise construction throws, and the quoted field name is what the error message reports.
     */
    public PurchaseProdParentDetialHolder_ViewBinding(PurchaseProdParentDetialHolder target, View source) {
        this.target = target;

        target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
        target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
        target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
        target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", TextView.class);
        target.tv_prd_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tv_prd_price'", TextView.class);
        target.tv_prd_xj = Utils.findRequiredViewAsType(source, R.id.tv_prd_xj, "field 'tv_prd_xj'", TextView.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseProdParentDetialHolder target = this.target;
        // target is cleared before the fields, so a second call throws IllegalStateException
        // instead of running again; afterwards the holder keeps no references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_product_picture = null;
        target.tv_product_sort = null;
        target.tv_product_title = null;
        target.tv_prod_color = null;
        target.tv_prod_size = null;
        target.tv_prd_num = null;
        target.tv_prd_price = null;
        target.tv_prd_xj = null;
        target.lin_product_item = null;
    }
}
