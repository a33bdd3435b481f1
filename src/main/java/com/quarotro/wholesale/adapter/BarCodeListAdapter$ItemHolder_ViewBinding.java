/*
 * Looks up the colour label, the title label, the inner horizontal list and the custom horizontal
 * scroll view of a bar-code table row by id and assigns them to the holder; unbind nulls all four
 * fields and the target. Each lookup throws if the view is absent or of another type, so the row
 * layout must contain all four ids. A second unbind throws because the target is already null.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

public class BarCodeListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private BarCodeListAdapter.ItemHolder target;

    public BarCodeListAdapter$ItemHolder_ViewBinding(BarCodeListAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
        target.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        BarCodeListAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProdColor = null;
        target.tv_prod_title = null;
        target.recycler_view = null;
        target.horItemScrollview = null;
    }
}
