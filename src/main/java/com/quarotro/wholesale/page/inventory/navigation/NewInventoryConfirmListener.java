/*
 * Handles the buttons of the confirm dialog in the new-inventory screen. Cancel hides the keyboard
 * and closes the dialog. Confirm closes it and passes the captured list to removeModifiedSkus. Any
 * other view id does nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.List;

class NewInventoryConfirmListener implements DialogHelper.ViewButtonListener {
    final NewInventoryFragment fragment;

    final List items;

    NewInventoryConfirmListener(NewInventoryFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        int id = v.getId();
        if (id == R.id.beta_cancel_button) {
            // The keyboard is hidden through the dialog's own window before it is closed.
            fragment.hideKeyboard(dialog.getDialog());
            dialog.dismiss();
        } else if (id != R.id.beta_confirm_button) {
        } else {
            // The dialog is closed first, then the captured items are handed to the fragment.
            dialog.dismiss();
            fragment.removeModifiedSkus(items);
        }
    }
}
