/*
 * Wires SettlementAmountFragment to its layout. The constructor injects the amount input and
 * attaches debounced save and cancel listeners that call the fragment's onClicks, and unbind
 * reverses those steps. The save and cancel views are kept only so unbind can detach their
 * listeners, and a second unbind throws IllegalStateException.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.RegionNumberLitEditText;

public class SettlementAmountFragment_ViewBinding implements Unbinder {
    private SettlementAmountFragment target;

    private View saveView;
    private View cancelView;

    public SettlementAmountFragment_ViewBinding(final SettlementAmountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has another type, and its message
        // names the field.
        target.edtSettlementAmount = Utils.findRequiredViewAsType(source, R.id.edt_settlement_amount, "field 'edtSettlementAmount'", RegionNumberLitEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_settlement_amount_save, "method 'onClicks'");
        saveView = view;
        // The listener receives this binding and the fragment, and routes clicks to the fragment's
        // onClicks.
        view.setOnClickListener(new AmountSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_settlement_amount_cancel, "method 'onClicks'");
        cancelView = view;
        view.setOnClickListener(new AmountCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettlementAmountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.edtSettlementAmount = null;

        // Detaching the listeners drops their references to the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
