/*
 * Turns a checkbox change into a settings update. The checked state becomes "1" or "0" and goes to
 * the presenter's checkSettings with the label layout's settings and parent ids.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.widget.CompoundButton;

class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BillPrintSettingFragment fragment;

    SettingsCheckListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = "0";
        if (isChecked) {
            value = "1";
        }

        // Without a labelLayout there are no ids to send, so the change is not reported.
        if (fragment.labelLayout != null) {
            fragment.presenter.checkSettings(fragment.context, fragment.labelLayout.getSettingsId(), fragment.labelLayout.getParentId(), value);
        }
    }
}
