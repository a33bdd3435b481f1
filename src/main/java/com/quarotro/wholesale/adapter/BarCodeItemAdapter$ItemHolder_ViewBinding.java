/*
 * Looks up the title text view and the editable size field of a bar-code item row by their ids and
 * assigns them to the holder, then clears both on unbind. A missing view or a view of the wrong
 * type fails at bind time, and a second unbind throws because the target is already null.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class BarCodeItemAdapter$ItemHolder_ViewBinding implements Unbinder {
    private BarCodeItemAdapter.ItemHolder target;

    public BarCodeItemAdapter$ItemHolder_ViewBinding(BarCodeItemAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvProdSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_prod_size_title, "field 'tvProdSizeTitle'", TextView.class);
        target.tvProdSize = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tvProdSize'", EditText.class);
    }

    @Override
    public void unbind() {
        BarCodeItemAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProdSizeTitle = null;
        target.tvProdSize = null;
    }
}
