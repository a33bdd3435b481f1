/*
 * Closes the new inventory filter dialog from either its confirm or its cancel button, running the
 * same cleanup for both.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class NewInventoryDialogClickListener3 implements DialogHelper.ViewButtonListener {
    final NewInventoryFragment fragment;
    NewInventoryDialogClickListener3(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
            case R.id.beta_cancel_button:
                // The keyboard is hidden through the dialog's window before the dismiss. Then the
                // fragment's dialog and both filter list references are set to null, so a later
                // dialog is built fresh.
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                fragment.confirmDialog = null;
                fragment.rvLeftFilter = null;
                fragment.rvRightFilter = null;
                break;
        }
    }
}
