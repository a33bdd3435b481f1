/*
 * Binds an ItemHolder's product-name text and row layout out of its item view by id, then clears
 * both fields again on unbind. The target field doubles as the bound flag, so unbind works once
 * per binding and throws when called a second time.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * Fills SearchFactoryListAdapter.ItemHolder's view fields from its row view.
 */
public class SearchFactoryListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SearchFactoryListAdapter.ItemHolder target;

    public SearchFactoryListAdapter$ItemHolder_ViewBinding(SearchFactoryListAdapter.ItemHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another class; the
        // quoted field name goes into that error message.
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchFactoryListAdapter.ItemHolder target = this.target;
        if (target == null)  {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind sees null and throws.
        this.target = null;

        target.tv_product_name = null;
        target.lin_product_item = null;
    }
}
