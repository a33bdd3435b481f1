/*
 * Binds the three views of one SaleDataChildHolder row by id into the holder's fields, and clears
 * them again on unbind. A missing or wrongly typed view throws at construction, and a second
 * unbind throws because target is already null.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SaleDataChildHolder_ViewBinding implements Unbinder {
    private SaleDataChildHolder target;

    public SaleDataChildHolder_ViewBinding(SaleDataChildHolder target, View source) {
        this.target = target;

        target.tvSaleData = Utils.findRequiredViewAsType(source, R.id.tv_sale_data, "field 'tvSaleData'", TextView.class);
        // viewLine is taken as a plain View, so any view class can serve as the divider.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvSaleTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SaleDataChildHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaleData = null;
        target.viewLine = null;
        target.tvSaleTitle = null;
    }
}
