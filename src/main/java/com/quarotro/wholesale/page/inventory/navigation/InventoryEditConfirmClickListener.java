/*
 * Closes the inventory edit dialog on confirm: it drops the fragment's two SKU adapter references,
 * hides the keyboard for the dialog, then dismisses it.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.timmy.tdialog.TDialog;

class InventoryEditConfirmClickListener implements View.OnClickListener {
    final  InventoryEditDialogViewHandler holder; final TDialog dialog;
      InventoryEditConfirmClickListener(InventoryEditDialogViewHandler holder,  TDialog dialog){
          this.holder = holder; this.dialog = dialog;}
    @Override
    public void onClick(View v) {
        holder.fragment.skuParentAdapter=null;
        holder.fragment. skuTitleAdapter=null;
        // hideKeyboard gets the dialog's underlying Dialog and runs before dismiss, while that
        // dialog is still showing.
        holder.fragment.hideKeyboard(dialog.getDialog());
        dialog.dismiss();
    }
}
