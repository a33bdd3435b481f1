/*
 * Binds a StockPdSelectLeftAdapter.ItemHolder to the name text, arrow image and row container of
 * its layout, and unbinds them again. The constructor looks up all three by id and type. unbind
 * nulls them along with the target, so only the first call succeeds.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StockPdSelectLeftAdapter$ItemHolder_ViewBinding implements Unbinder {
    private StockPdSelectLeftAdapter.ItemHolder target;

    public StockPdSelectLeftAdapter$ItemHolder_ViewBinding(StockPdSelectLeftAdapter.ItemHolder target,
            View source) {
        this.target = target;

        target.tv_stock_type_name = Utils.findRequiredViewAsType(source, R.id.tv_stock_type_name, "field 'tv_stock_type_name'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        // The id lin_product_item is stored in the field linProductItem, so in this layout the
        // view with that id has to be a ConstraintLayout or the lookup throws.
        target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        StockPdSelectLeftAdapter.ItemHolder target = this.target;
        if (target == null)  {
            // Calling unbind again finds no target and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_stock_type_name = null;
        target.iv_arrow = null;
        target.linProductItem = null;
    }
}
