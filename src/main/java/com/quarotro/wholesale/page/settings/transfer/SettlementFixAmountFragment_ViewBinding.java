/*
 * Wires SettlementFixAmountFragment to its layout. The constructor injects the fixed-amount input
 * and puts debounced listeners on the save and cancel views, both calling the fragment's onClicks.
 * unbind nulls the injected field and detaches both listeners. Calling unbind twice throws
 * IllegalStateException, because target is cleared on the first call.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.RegionNumberLitEditText;

public class SettlementFixAmountFragment_ViewBinding implements Unbinder {
    private SettlementFixAmountFragment target;

    private View saveView;
    private View cancelView;

    public SettlementFixAmountFragment_ViewBinding(final SettlementFixAmountFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view is not a RegionNumberLitEditText, this throws with the
        // field named in the message.
        target.edtSettlementFixedAmount = Utils.findRequiredViewAsType(source, R.id.edt_settlement_fixed_amount, "field 'edtSettlementFixedAmount'", RegionNumberLitEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_settlement_fixed_amount_save, "method 'onClicks'");
        // The view is stored so unbind can remove its listener later.
        saveView = view;
        view.setOnClickListener(new FixAmountSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_settlement_fixed_amount_cancel, "method 'onClicks'");
        cancelView = view;
        view.setOnClickListener(new FixAmountCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettlementFixAmountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat unbind hit the exception above.
        this.target = null;

        target.edtSettlementFixedAmount = null;

        // Removing the listeners releases their hold on the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
