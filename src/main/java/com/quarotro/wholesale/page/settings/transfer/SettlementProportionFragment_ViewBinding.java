/*
 * Wires SettlementProportionFragment to its layout. It injects the proportion input and attaches
 * listeners to the save and cancel views, each built from this binding and the fragment. unbind
 * nulls the input field, detaches both listeners and clears target. A second unbind therefore
 * throws IllegalStateException.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.RegionNumberEditText;

public class SettlementProportionFragment_ViewBinding implements Unbinder {
    private SettlementProportionFragment target;

    private View saveView;
    private View cancelView;

    public SettlementProportionFragment_ViewBinding(final SettlementProportionFragment target, View source) {
        this.target = target;

        View view;
        // This throws if the id is absent or the view is not a RegionNumberEditText, and the
        // message names the field.
        target.edtSettlementProportion = Utils.findRequiredViewAsType(source, R.id.edt_settlement_proportion, "field 'edtSettlementProportion'", RegionNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_settlement_proportion_save, "method 'onClicks'");
        // The view is stored so unbind can remove its listener.
        saveView = view;
        view.setOnClickListener(new ProportionSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_settlement_proportion_cancel, "method 'onClicks'");
        cancelView = view;
        view.setOnClickListener(new ProportionCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettlementProportionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat unbind fail at the check above.
        this.target = null;

        target.edtSettlementProportion = null;

        // Detaching the listeners drops their references to the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
