/*
 * Dismiss callback for the address dialog that does nothing. Resetting areaLevel and the adapter
 * happens in the button listener or on a county pick.
 */
package com.quarotro.wholesale.page.login;

import android.content.DialogInterface;

import com.quarotro.wholesale.dialog.DialogHelper;

class AddressDialogDismissListener implements DialogHelper.DismissListener {
    final UserRegisterFragment fragment;
    AddressDialogDismissListener(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onDismiss(DialogInterface dialog) {}
}
