/*
 * Handles one choice in the staff status popup. It sets the type label to 启用 and the keyword to
 * "0". It gives the second option the cancel colour and the other two the title colour. It then
 * calls resetAndReload and dismisses the popup.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.R;

class StaffStatusOptionListener implements View.OnClickListener {
    final StaffManagementFragment fragment;
    final TextView firstOption;
    final TextView secondOption;
    final TextView thirdOption;

    StaffStatusOptionListener(StaffManagementFragment fragment,
                              TextView firstOption,
                              TextView secondOption,
                              TextView thirdOption) {
        this.fragment = fragment;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    public void onClick(View view) {
        // The label and the keyword are set together, so the shown choice and the stored filter
        // value match before the reload.
        fragment.tvStaffType.setText("启用");
        fragment.keyword = "0";
        firstOption.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        secondOption.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        thirdOption.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        // The reload runs after the keyword is assigned, and the popup closes only after the
        // reload has been started.
        fragment.resetAndReload();
        fragment.typePopup.dismiss();
    }
}
