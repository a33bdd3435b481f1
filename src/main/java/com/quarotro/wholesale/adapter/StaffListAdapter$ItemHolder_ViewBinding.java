/*
 * Assigns the four views of a StaffListAdapter$ItemHolder by id and clears them later. The
 * constructor finds two text views and two LinearLayouts in the row view. unbind nulls all four
 * fields and drops the target, so it may run only once and a second call throws.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StaffListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private StaffListAdapter$ItemHolder target;

    public StaffListAdapter$ItemHolder_ViewBinding(StaffListAdapter$ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or its view is not of the
        // requested class; the quoted field name identifies which one failed.
        target.tv_staff_name = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tv_staff_name'", TextView.class);
        target.tv_staff_type = Utils.findRequiredViewAsType(source, R.id.tv_staff_type, "field 'tv_staff_type'", TextView.class);
        target.lin_staff_item = Utils.findRequiredViewAsType(source, R.id.lin_staff_item, "field 'lin_staff_item'", LinearLayout.class);
        target.lin_staff_content = Utils.findRequiredViewAsType(source, R.id.lin_staff_content, "field 'lin_staff_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StaffListAdapter$ItemHolder target = this.target;
        // A null target means unbind has already run, so the call throws instead of repeating the
        // cleanup.
        if (target == null)  {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_staff_name = null;
        target.tv_staff_type = null;
        target.lin_staff_item = null;
        target.lin_staff_content = null;
    }
}
