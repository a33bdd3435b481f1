/*
 * Switches between three child fragments of BillSettingFragment when a tab radio button is
 * checked. Each fragment is looked up by tag in the child fragment manager. One transaction then
 * shows the chosen fragment and hides the other two, so all three stay added and keep their state
 * between switches.
 */
package com.quarotro.wholesale.page.settings;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.settings.bill.BillPrintSettingFragment;
import com.quarotro.wholesale.page.settings.bill.ChangerPrintSettingFragment;
import com.quarotro.wholesale.page.settings.bill.LabelImpositionSelfFragment;

/** Shows the child fragment of the checked tab and hides the others. */
class BillSettingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Parent fragment whose childFragmentManager holds the three tagged fragments.
     */
    final BillSettingFragment fragment;
    BillSettingCheckedListener( BillSettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LabelImpositionSelfFragment labelImpositionSelfFragment = (LabelImpositionSelfFragment) fragment.childFragmentManager.findFragmentByTag("LabelImpositionFragment");
        BillPrintSettingFragment ticketTemplateFragment = (BillPrintSettingFragment) fragment.childFragmentManager.findFragmentByTag("TicketTemplateFragment");
        ChangerPrintSettingFragment changerPrintSettingFragment = (ChangerPrintSettingFragment) fragment.childFragmentManager.findFragmentByTag("ChangerPrintSettingFragment");

        // If any of the three tags is not found, the change does nothing and no fragment is shown
        // or hidden.
        if (labelImpositionSelfFragment == null || ticketTemplateFragment == null || changerPrintSettingFragment == null)
            return;

        FragmentTransaction transaction;
        // Example: checking rb_ticket_changer shows ChangerPrintSettingFragment and hides the
        // fragments tagged TicketTemplateFragment and LabelImpositionFragment, all in one commit.
        switch (checkedId) {
            case R.id.rb_label_imposition:
                transaction = fragment.childFragmentManager.beginTransaction();
                // Reordering lets the fragment manager optimise the show and hide operations of
                // this transaction together.
                transaction.setReorderingAllowed(true);
                transaction.show(labelImpositionSelfFragment);
                transaction.hide(ticketTemplateFragment);
                transaction.hide(changerPrintSettingFragment);
                break;
            case R.id.rb_ticket_template:
                transaction = fragment.childFragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.show(ticketTemplateFragment);
                transaction.hide(labelImpositionSelfFragment);
                transaction.hide(changerPrintSettingFragment);

                break;
            case R.id.rb_ticket_changer:
                transaction = fragment.childFragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.show(changerPrintSettingFragment);
                transaction.hide(ticketTemplateFragment);
                transaction.hide(labelImpositionSelfFragment);
                break;
            // Any other id returns before a transaction is begun, so nothing is committed.
            default:
                return;
        }
        transaction.commit();
    }
}
