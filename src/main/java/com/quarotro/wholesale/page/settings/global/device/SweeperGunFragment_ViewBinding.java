/*
 * Connects SweeperGunFragment's fields to the views of its inflated layout and sets click
 * listeners on the save, cancel and two radio views. unbind reverses both steps. The constructor
 * must run on the inflated root before the fragment touches its fields, and unbind may run only
 * once per binding.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class SweeperGunFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the binding as already released.
     */
    private SweeperGunFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View tvPreservationView;
    private View tvCancelView;
    private View radioButtonView;
    private View radioButton1View;

    public SweeperGunFragment_ViewBinding(SweeperGunFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that names this description when the id
        // is absent from the layout. A layout missing any of these views therefore fails at bind
        // time instead of later.
        view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        tvPreservationView = view;
        // Each listener is built with both this binding and the fragment.
        view.setOnClickListener(new SweeperGunClickListener1(this, target));

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new SweeperGunClickListener2(this, target));

        // The serial field and the label need no listener, so each is found and cast in one step.
        target.etPrintSb = Utils.findRequiredViewAsType(source, R.id.et_print_sb, "field 'etPrintSb'", ClearEditText.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.radioButton, "field 'radioButton' and method 'onClicks'");
        target.radioButton = Utils.castView(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        radioButtonView = view;
        view.setOnClickListener(new SweeperGunClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onClicks'");
        target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        radioButton1View = view;
        view.setOnClickListener(new SweeperGunClickListener4(this, target));

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        SweeperGunFragment target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of touching views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPreservation = null;
        target.tvCancel = null;
        target.etPrintSb = null;
        target.textView1 = null;
        target.radioButton = null;
        target.radioButton1 = null;
        target.radioGroup = null;

        // Detaching the listeners stops the views from holding listeners that were built with the
        // fragment.
        tvPreservationView.setOnClickListener(null);
        tvPreservationView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        radioButtonView.setOnClickListener(null);
        radioButtonView = null;

        radioButton1View.setOnClickListener(null);
        radioButton1View = null;
    }
}
