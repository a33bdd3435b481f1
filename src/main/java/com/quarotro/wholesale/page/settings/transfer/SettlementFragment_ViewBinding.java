/*
 * Wires SettlementFragment to its layout. It injects the none marker and the three figure labels,
 * then puts click listeners on the four option rows. The row views are held so unbind can detach
 * their listeners, and unbind also nulls the injected fields. target acts as a one-shot flag, so a
 * second unbind throws IllegalStateException. SettlementFragment keeps the instance returned by
 * ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SettlementFragment_ViewBinding implements Unbinder {
    private SettlementFragment target;

    private View noSettlementView;
    private View proportionView;
    private View amountView;
    private View fixedAmountView;

    public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.ivNoSettlement = Utils.findRequiredViewAsType(source, R.id.iv_no_settlement, "field 'ivNoSettlement'", ImageView.class);
        target.tvSettlementProportion = Utils.findRequiredViewAsType(source, R.id.tv_settlement_proportion, "field 'tvSettlementProportion'", TextView.class);
        target.tvSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_amount, "field 'tvSettlementAmount'", TextView.class);
        target.tvSettlementFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_fixed_amount, "field 'tvSettlementFixedAmount'", TextView.class);
        // The text "method 'onClicks'" only labels the lookup in an error message.
        view = Utils.findRequiredView(source, R.id.rl_no_settlement, "method 'onClicks'");
        noSettlementView = view;
        // The listener gets this binding and the fragment, and forwards each accepted tap to
        // onClicks.
        view.setOnClickListener(new NoSettlementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_settlement_proportion, "method 'onClicks'");
        proportionView = view;
        view.setOnClickListener(new ProportionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_settlement_amount, "method 'onClicks'");
        amountView = view;
        view.setOnClickListener(new AmountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_settlement_fixed_amount, "method 'onClicks'");
        fixedAmountView = view;
        // The view is kept in fixedAmountView so unbind can detach this listener.
        view.setOnClickListener(new FixAmountClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettlementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any later call fails at the check
        // above.
        this.target = null;

        target.ivNoSettlement = null;
        target.tvSettlementProportion = null;
        target.tvSettlementAmount = null;
        target.tvSettlementFixedAmount = null;

        // Each listener is removed and its view reference dropped, which releases the fragment
        // from the row views.
        noSettlementView.setOnClickListener(null);
        noSettlementView = null;
        proportionView.setOnClickListener(null);
        proportionView = null;
        amountView.setOnClickListener(null);
        amountView = null;
        fixedAmountView.setOnClickListener(null);
        fixedAmountView = null;
    }
}
