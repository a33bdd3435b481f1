/*
 * Connects the fifteen view fields of a PendListAdapter$ItemHolder to views found by resource id
 * in one row, and clears them again. The constructor assigns every field from source in a single
 * pass. unbind() must run at most once: it nulls the target reference and every field, so the
 * holder no longer refers to the row's views.
 */
package com.quarotro.wholesale;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each holder field to its view id. unbind() nulls them again.
 */
public class PendListAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses a null value to detect a repeated
     * call.
     */
    private PendListAdapter$ItemHolder target;

    /**
     * Every field the holder declares is looked up here by id. A new view field needs a line here
     * and a matching null-out in unbind(). Otherwise it stays unset, or it outlives the unbind.
     */
    public PendListAdapter$ItemHolder_ViewBinding(PendListAdapter$ItemHolder target, View source) {
        this.target = target;
        // The required lookup fails instead of leaving the field null when the id is missing or of
        // another type; the quoted text names the field in that error.
        target.tv_pend_sort = Utils.findRequiredViewAsType(source, R.id.tv_pend_sort, "field 'tv_pend_sort'", TextView.class);
        target.tv_pend_time = Utils.findRequiredViewAsType(source, R.id.tv_pend_time, "field 'tv_pend_time'", TextView.class);
        target.tv_pend_factory = Utils.findRequiredViewAsType(source, R.id.tv_pend_factory, "field 'tv_pend_factory'", TextView.class);
        target.tv_pend_dy = Utils.findRequiredViewAsType(source, R.id.tv_pend_dy, "field 'tv_pend_dy'", TextView.class);
        target.tv_pend_num = Utils.findRequiredViewAsType(source, R.id.tv_pend_num, "field 'tv_pend_num'", TextView.class);
        target.tv_pend_price = Utils.findRequiredViewAsType(source, R.id.tv_pend_price, "field 'tv_pend_price'", TextView.class);
        target.tv_pend_xjprice = Utils.findRequiredViewAsType(source, R.id.tv_pend_xjprice, "field 'tv_pend_xjprice'", TextView.class);
        target.tv_pend_sk = Utils.findRequiredViewAsType(source, R.id.tv_pend_sk, "field 'tv_pend_sk'", TextView.class);
        target.tv_pend_hk = Utils.findRequiredViewAsType(source, R.id.tv_pend_hk, "field 'tv_pend_hk'", TextView.class);
        target.tv_pend_wechart = Utils.findRequiredViewAsType(source, R.id.tv_pend_wechart, "field 'tv_pend_wechart'", TextView.class);
        target.tv_pend_ali = Utils.findRequiredViewAsType(source, R.id.tv_pend_ali, "field 'tv_pend_ali'", TextView.class);
        target.tv_pend_renark = Utils.findRequiredViewAsType(source, R.id.tv_pend_renark, "field 'tv_pend_renark'", TextView.class);
        target.tv_pend_maker = Utils.findRequiredViewAsType(source, R.id.tv_pend_maker, "field 'tv_pend_maker'", TextView.class);
        // These last two differ from the text views only in the class passed, CheckBox and
        // LinearLayout, which must match the layout's view types.
        target.check_box_bcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'check_box_bcp'", CheckBox.class);
        target.lin_pend_item = Utils.findRequiredViewAsType(source, R.id.lin_pend_item, "field 'lin_pend_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is already null.
        PendListAdapter$ItemHolder target = this.target;
        // unbind() works only once. A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so even a partly finished unbind is treated as done by a
            // later call.
            this.target = null;
            target.tv_pend_sort = null;
            target.tv_pend_time = null;
            target.tv_pend_factory = null;
            target.tv_pend_dy = null;
            target.tv_pend_num = null;
            target.tv_pend_price = null;
            target.tv_pend_xjprice = null;
            target.tv_pend_sk = null;
            target.tv_pend_hk = null;
            target.tv_pend_wechart = null;
            target.tv_pend_ali = null;
            target.tv_pend_renark = null;
            target.tv_pend_maker = null;
            target.check_box_bcp = null;
            target.lin_pend_item = null;
        }
    }
}
