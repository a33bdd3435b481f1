/*
 * Clears the staff type filter when the all option is tapped in the type popup. It sets the label
 * and an empty keyword, gives the all option tv_cancel_color and the others title_text_color,
 * reloads from the start, then dismisses the popup.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.R;

class SelectAllStaffTypeListener implements View.OnClickListener {
    final StaffManagementFragment fragment;
    final TextView tvAll;
    final TextView tvEnabled;
    final TextView tvDisabled;

    SelectAllStaffTypeListener(StaffManagementFragment fragment, TextView tvAll, TextView tvEnabled, TextView tvDisabled) {
        this.fragment = fragment;
        this.tvAll = tvAll;
        this.tvEnabled = tvEnabled;
        this.tvDisabled = tvDisabled;
    }

    @Override
    public void onClick(View v) {
        fragment.tvStaffType.setText("全部");
        fragment.keyword = "";
        // Colors are rewritten on all three options because they share one popup and only the
        // chosen one should carry the highlight color.
        tvAll.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        tvEnabled.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        tvDisabled.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        fragment.resetAndReload();
        fragment.typePopup.dismiss();
    }
}
