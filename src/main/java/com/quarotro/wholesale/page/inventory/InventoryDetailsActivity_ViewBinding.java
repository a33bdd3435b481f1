/*
 * Butter Knife view binder for InventoryDetailsActivity. The constructor looks up the three
 * required views in source by id, casts them and stores them in the activity's fields. unbind
 * nulls those fields and its own target, so a second unbind call throws IllegalStateException
 * instead of running twice.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class InventoryDetailsActivity_ViewBinding implements Unbinder {
    private InventoryDetailsActivity target;

    public InventoryDetailsActivity_ViewBinding(InventoryDetailsActivity target, View source) {
        this.target = target;

        target.etProdCode = Utils.findRequiredViewAsType(source, R.id.et_prod_code, "field 'etProdCode'", ClearEditText.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InventoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etProdCode = null;
        target.rvColor = null;
        target.recyclerView = null;
    }
}
