/*
 * Binds the child holder's view fields to the views of one row layout and releases them again. The
 * constructor looks up each id in the source view and stores it, failing fast on a missing or
 * wrongly typed view. unbind can run only once, since it nulls both its own target and every field
 * it set.
 */
package com.quarotro.wholesale.page.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SaleProdChildDetialHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private SaleProdChildDetialHolder target;

    public SaleProdChildDetialHolder_ViewBinding(SaleProdChildDetialHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the given field text, when
        // the id is absent or its view is not of the requested class. A layout lacking any of
        // these ids therefore cannot be bound.
        target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
        target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
        target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
        target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", TextView.class);
        target.tv_prd_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tv_prd_price'", TextView.class);
        target.tv_prd_xj = Utils.findRequiredViewAsType(source, R.id.tv_prd_xj, "field 'tv_prd_xj'", TextView.class);
        target.tv_prd_discout = Utils.findRequiredViewAsType(source, R.id.tv_prd_discout, "field 'tv_prd_discout'", TextView.class);
        target.tv_prd_return_state = Utils.findRequiredViewAsType(source, R.id.tv_prd_return_state, "field 'tv_prd_return_state'", TextView.class);
        target.tv_prd_discout_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_discout_price, "field 'tv_prd_discout_price'", TextView.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
        target.lin_product_title = Utils.findRequiredViewAsType(source, R.id.lin_product_title, "field 'lin_product_title'", LinearLayout.class);
        target.tv_prd_profit_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_profit_price, "field 'tv_prd_profit_price'", TextView.class);
    }

    @Override
    public void unbind() {
        SaleProdChildDetialHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call fails the check above
        // instead of repeating the work.
        this.target = null;

        target.iv_product_picture = null;
        target.tv_prod_color = null;
        target.tv_prod_size = null;
        target.tv_prd_num = null;
        target.tv_prd_price = null;
        target.tv_prd_xj = null;
        target.tv_prd_discout = null;
        target.tv_prd_return_state = null;
        target.tv_prd_discout_price = null;
        target.lin_product_item = null;
        target.lin_product_title = null;
        target.tv_prd_profit_price = null;
    }
}
