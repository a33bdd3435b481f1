/*
 * Receives the new password confirmed in ResetPasswordDialog, shows the "密码已修改" (password changed)
 * toast, and stores Md5Utils.md5Hex of the new password in fragment.password instead of the
 * entered text.
 */
package com.quarotro.wholesale.page.settings.staff;

import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.page.settings.dialog.ResetPasswordDialog;

class EditorialStaffPasswordListener implements ResetPasswordDialog.OnPasswordConfirmListener {
    final EditorialStaffFragment fragment;

    EditorialStaffPasswordListener(EditorialStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordConfirmed(String newPassword) {
        fragment.showCustomToast("密码已修改");
        fragment.password = Md5Utils.md5Hex(newPassword);
    }
}
