/*
 * Closes the inventory dialog on click after clearing the fragment's two parent adapters and
 * hiding the keyboard.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.timmy.tdialog.TDialog;

class InventoryDialogDismissListener implements View.OnClickListener {
    final NewInventoryPopupBinder owner;
    final TDialog dialog;

    InventoryDialogDismissListener(NewInventoryPopupBinder owner, TDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.parentSkuAdapter = null;
        owner.fragment.parentTitleAdapter = null;
        // The keyboard is hidden using the dialog before it is dismissed.
        owner.fragment.hideKeyboard(dialog.getDialog());
        dialog.dismiss();
    }
}
