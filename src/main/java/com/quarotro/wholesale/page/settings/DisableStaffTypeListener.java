/*
 * Applies the disabled staff filter picked in the type popup. It sets the fragment's label and
 * keyword to "1", gives the disabled option tv_cancel_color and the other two title_text_color,
 * reloads the list from the start, then closes the popup.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.R;

class DisableStaffTypeListener implements View.OnClickListener {
    final StaffManagementFragment fragment;
    final TextView tvAll;
    final TextView tvEnabled;
    final TextView tvDisabled;

    DisableStaffTypeListener(StaffManagementFragment fragment, TextView tvAll, TextView tvEnabled, TextView tvDisabled) {
        this.fragment = fragment;
        this.tvAll = tvAll;
        this.tvEnabled = tvEnabled;
        this.tvDisabled = tvDisabled;
    }

    @Override
    public void onClick(View v) {
        fragment.tvStaffType.setText("禁用");
        fragment.keyword = "1";
        // The three options share one popup, so each listener repaints all three to keep exactly
        // one highlighted.
        tvAll.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        tvEnabled.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        tvDisabled.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        // The keyword is written before resetAndReload() is called, and the popup is dismissed
        // only after the reload has been started.
        fragment.resetAndReload();
        fragment.typePopup.dismiss();
    }
}
