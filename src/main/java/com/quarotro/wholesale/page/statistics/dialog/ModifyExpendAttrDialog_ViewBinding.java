/*
 * Points ModifyExpendAttrDialog's recyclerView field at the R.id.recyclerView view when
 * ButterKnife.bind runs, and sets that field back to null on unbind.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ModifyExpendAttrDialog_ViewBinding implements Unbinder {
    private ModifyExpendAttrDialog target;

    public ModifyExpendAttrDialog_ViewBinding(ModifyExpendAttrDialog target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ModifyExpendAttrDialog target = this.target;
        // target is set to null on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
