/*
 * Closes the dialog from its cancel button, hiding the soft keyboard through the dialog's window
 * first. Any other button id, including confirm, is ignored here.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class StockYkTableDialogClickListener implements DialogHelper.ViewButtonListener {
    final StockYkTableFragment fragment;
    StockYkTableDialogClickListener(StockYkTableFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        int id = view.getId();
        if (id == R.id.beta_cancel_button) {
            fragment.hideKeyboard(dialog.getDialog());
            dialog.dismiss();
        }
    }
}
