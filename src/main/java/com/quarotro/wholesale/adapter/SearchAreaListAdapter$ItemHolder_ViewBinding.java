/*
 * Binds the name text and row container of SearchAreaListAdapter.ItemHolder to their views in an
 * inflated row, and clears them in unbind, which throws if it is called a second time.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SearchAreaListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SearchAreaListAdapter.ItemHolder target;

    /**
     * A missing id or a mismatched type throws with the quoted field name.
     */
    public SearchAreaListAdapter$ItemHolder_ViewBinding(SearchAreaListAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchAreaListAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_product_name = null;
        target.lin_product_item = null;
    }
}
