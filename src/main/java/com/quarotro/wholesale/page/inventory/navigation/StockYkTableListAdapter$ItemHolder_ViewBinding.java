/*
 * Connects the view fields of a StockYkTableListAdapter row holder to the views in its row layout
 * and releases them again. The constructor looks up each required view by id and stores it on the
 * holder, and unbind later nulls the same fields. ButterKnife.bind in ItemHolder finds and builds
 * this class by its name, so renaming either class breaks the binding.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StockYkTableListAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and that null is what rejects a second unbind.
     */
    private StockYkTableListAdapter.ItemHolder target;

    public StockYkTableListAdapter$ItemHolder_ViewBinding(StockYkTableListAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        target.tvPurSort = Utils.findRequiredViewAsType(source, R.id.tv_pur_sort, "field 'tvPurSort'", TextView.class);
        target.tvPdNo = Utils.findRequiredViewAsType(source, R.id.tv_pd_no, "field 'tvPdNo'", TextView.class);
        target.tvPdBefore = Utils.findRequiredViewAsType(source, R.id.tv_pd_before, "field 'tvPdBefore'", TextView.class);
        target.tvPdAfter = Utils.findRequiredViewAsType(source, R.id.tv_pd_after, "field 'tvPdAfter'", TextView.class);
        target.tvYkTable = Utils.findRequiredViewAsType(source, R.id.tv_yk_table, "field 'tvYkTable'", TextView.class);
        target.tvPdMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_pd_make_time, "field 'tvPdMakeTime'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item,
                "field 'linProductItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StockYkTableListAdapter.ItemHolder t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        t.tvPurSort = null;
        t.tvPdNo = null;
        t.tvPdBefore = null;
        t.tvPdAfter = null;
        t.tvYkTable = null;
        t.tvPdMakeTime = null;
        t.tvStoreName = null;
        t.linProductItem = null;
    }
}
