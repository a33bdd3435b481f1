/*
 * Handles the buttons of a two-button dialog. Both buttons close it. Only the confirm button then
 * calls the fragment's resetForm. Views with other ids are ignored.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class NewInventoryDialogClickListener2 implements DialogHelper.ViewButtonListener {
   final NewInventoryFragment f;
   NewInventoryDialogClickListener2(NewInventoryFragment f) { this.f = f; }
   @Override public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
       switch (v.getId()) {
           case R.id.beta_cancel_button: dialog.dismiss(); break;
           // resetForm runs after dismiss, within the same click.
           case R.id.beta_confirm_button: dialog.dismiss(); f.resetForm(); break; } }
}
