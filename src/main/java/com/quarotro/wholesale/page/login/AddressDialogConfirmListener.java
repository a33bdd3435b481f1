/*
 * Handles the address dialog's buttons. Confirm writes the pending province, city and county
 * names, joined, into the address field. Both confirm and cancel then reset areaLevel to 0, null
 * the adapter and dismiss. Any other view returns unchanged.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class AddressDialogConfirmListener implements DialogHelper.ViewButtonListener {
    final UserRegisterFragment fragment;
    AddressDialogConfirmListener(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        if (view.getId() == R.id.beta_confirm_button) {
            // Only the text is set here; the pending codes are not copied into provinceId, cityId
            // or countyId as a county pick does.
            fragment.etAddress.setText(fragment.pendingProvinceName + fragment.pendingCityName + fragment.pendingCountyName);
        } else if (view.getId() != R.id.beta_cancel_button) return;
        fragment.areaLevel = 0; fragment.areaAdapter = null; dialog.dismiss();
    }
}
