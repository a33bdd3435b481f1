/*
 * Turns a receipt size choice into a saved setting. rb_bill_size_one maps to "0" and
 * rb_bill_size_two to "1"; the value is kept in the fragment's defaultValue and sent to
 * checkSettings with the settings id and parent id of receiptTicketLayout.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.text.TextUtils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.MyRadioGroup;

/** Saves the selected receipt size ("0" or "1"). */
class ChangerSizeListener implements MyRadioGroup.OnCheckedChangeListener {
    final ChangerPrintSettingFragment fragment;
    ChangerSizeListener( ChangerPrintSettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        // Any other checked id is ignored and leaves defaultValue as it was.
        switch (checkedId) {
            case R.id.rb_bill_size_one:
                // defaultValue changes before the checks, so the fragment keeps the choice even
                // when nothing can be sent. Both ids must be non-empty for the save.
                fragment.defaultValue = "0";
                if(fragment.receiptTicketLayout == null || TextUtils.isEmpty(fragment.receiptTicketLayout.getSettingsId()) || TextUtils.isEmpty(fragment.receiptTicketLayout.getParentId()))
                    return;

                fragment.presenter.checkSettings(fragment.context, fragment.receiptTicketLayout.getSettingsId(),
                        fragment.receiptTicketLayout.getParentId(), fragment.defaultValue);
                break;
            case R.id.rb_bill_size_two:
                fragment.defaultValue = "1";
                if(fragment.receiptTicketLayout == null || TextUtils.isEmpty(fragment.receiptTicketLayout.getSettingsId()) || TextUtils.isEmpty(fragment.receiptTicketLayout.getParentId()))
                    return;

                fragment.presenter.checkSettings(fragment.context, fragment.receiptTicketLayout.getSettingsId(),
                        fragment.receiptTicketLayout.getParentId(), fragment.defaultValue);
                break;
        }

    }
}
