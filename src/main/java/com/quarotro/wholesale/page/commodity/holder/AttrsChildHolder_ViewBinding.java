/*
 * Looks up the mCbSub CheckBox in a row view, assigns it to an AttrsChildHolder, and clears it
 * again on unbind.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class AttrsChildHolder_ViewBinding implements Unbinder {
    private AttrsChildHolder target;

    public AttrsChildHolder_ViewBinding(AttrsChildHolder target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view is not a CheckBox.
        target.mCbSub = Utils.findRequiredViewAsType(source, R.id.mCbSub, "field 'mCbSub'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AttrsChildHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbSub = null;
    }
}
