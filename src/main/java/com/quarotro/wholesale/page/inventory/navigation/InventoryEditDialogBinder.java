package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.c_2;

class InventoryEditDialogBinder implements DialogHelper.ResultListener {
   final InventoryEditFragment f;
   InventoryEditDialogBinder(InventoryEditFragment f) { this.f = f; }
   @Override public void onResult(c_2 holder, TDialog dialog) {
       // Keeps the dialog and its left and right recycler views on the fragment for use after the
       // dialog is built.
       f.selectDialogTop = dialog;
       f.filterLeftList = holder.a.findViewById(R.id.recycler_view_left);
       f.filterRightList = holder.a.findViewById(R.id.recycler_view_right); } }
