/*
 * Binds ReceivableFragment's three radio buttons and its radio group from the layout, and gives
 * each button its own debounced listener that calls onClicks. The button views are kept in fields
 * so unbind can remove the listeners. unbind also nulls the fragment's view fields and may run
 * only once.
 */
package com.quarotro.wholesale.page.settings.global;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ReceivableFragment_ViewBinding implements Unbinder {
    private ReceivableFragment target;

    /**
     * Kept only so unbind can detach each button's click listener.
     */
    private View radioButtonView;
    private View radioButton1View;
    private View radioButton2View;

    public ReceivableFragment_ViewBinding(ReceivableFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, using the description
        // string in its message; castView then checks that the view is a RadioButton.
        view = Utils.findRequiredView(source, R.id.radioButton, "field 'radioButton' and method 'onClicks'");
        target.radioButton = Utils.castView(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        radioButtonView = view;
        view.setOnClickListener(new ReceivableClickListenerOne(this,target));
        view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onClicks'");
        target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        radioButton1View = view;
        view.setOnClickListener(new ReceivableClickListenerTwo(this,target));
        view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onClicks'");
        target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        radioButton2View = view;
        view.setOnClickListener(new ReceivableClickListenerThree(this,target));
        // The group gets no listener, because clicks are handled per button.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        ReceivableFragment target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioGroup = null;

        // Clearing the listeners drops the views' references to them, and through them to this
        // binding and the fragment they hold.
        radioButtonView.setOnClickListener(null);
        radioButtonView = null;
        radioButton1View.setOnClickListener(null);
        radioButton1View = null;
        radioButton2View.setOnClickListener(null);
        radioButton2View = null;
    }
}
