/*
 * ButterKnife view binding for a sale data group holder. The constructor looks up the two required
 * text views, and unbind clears them.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SaleDataParentHolder_ViewBinding implements Unbinder {
    private SaleDataParentHolder target;

    public SaleDataParentHolder_ViewBinding(SaleDataParentHolder target, View source) {
        this.target = target;

        target.tvSaleData = Utils.findRequiredViewAsType(source, R.id.tv_sale_data, "field 'tvSaleData'", TextView.class);
        target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvSaleTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SaleDataParentHolder target = this.target;
        // A second unbind fails fast because the first call nulled target; the fields below are
        // cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaleData = null;
        target.tvSaleTitle = null;
    }
}
