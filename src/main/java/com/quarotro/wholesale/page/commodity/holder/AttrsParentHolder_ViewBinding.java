/*
 * Finds the four header views of an attribute group row by id and assigns them to an
 * AttrsParentHolder. On unbind it sets them all to null, so the holder no longer keeps the views.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class AttrsParentHolder_ViewBinding implements Unbinder {
    private AttrsParentHolder target;

    public AttrsParentHolder_ViewBinding(AttrsParentHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing from the row layout or the view has
        // another type, so a layout change must keep these ids and types.
        target.tv_attr_parent = Utils.findRequiredViewAsType(source, R.id.tv_attr_parent, "field 'tv_attr_parent'", TextView.class);
        target.iv_add_rectangle = Utils.findRequiredViewAsType(source, R.id.iv_add_rectangle, "field 'iv_add_rectangle'", ImageView.class);
        target.et_prod_attr = Utils.findRequiredViewAsType(source, R.id.et_prod_attr, "field 'et_prod_attr'", EditText.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AttrsParentHolder target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_attr_parent = null;
        target.iv_add_rectangle = null;
        target.et_prod_attr = null;
        target.relativeLayout = null;
    }
}
