/*
 * Assigns BillSettingFragment's two radio buttons, radio group and fragment container from the
 * inflated layout, and nulls them on unbind. Each lookup is required, so a missing id fails during
 * ButterKnife.bind.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class BillSettingFragment_ViewBinding implements Unbinder {
    private BillSettingFragment target;

    public BillSettingFragment_ViewBinding(BillSettingFragment target, View view) {
        // Held only so unbind can reach the fragment's fields.
        this.target = target;
        target.rbTicketTemplate = Utils.findRequiredViewAsType(view, R.id.rb_ticket_template, "field 'rbTicketTemplate'", RadioButton.class);
        target.rbLabelImposition = Utils.findRequiredViewAsType(view, R.id.rb_label_imposition, "field 'rbLabelImposition'", RadioButton.class);
        target.rgBill = Utils.findRequiredViewAsType(view, R.id.rg_bill, "field 'rgBill'", RadioGroup.class);
        target.fragmentContainerView = Utils.findRequiredViewAsType(view, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, since target is nulled on the first call before the fields
        // are cleared.
        BillSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rbTicketTemplate = null;
            target.rbLabelImposition = null;
            target.rgBill = null;
            target.fragmentContainerView = null;
        }
    }
}
