package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.c_2;

class NewInventoryDialogBinder implements DialogHelper.ResultListener {
   final NewInventoryFragment f;
   NewInventoryDialogBinder(NewInventoryFragment f) { this.f = f; }
   @Override public void onResult(c_2 holder, TDialog dialog) {
       // Keeps the dialog and its left and right recycler views on the fragment for use after the
       // dialog is built.
       f.confirmDialog = dialog;
       f.rvLeftFilter = holder.a.findViewById(R.id.recycler_view_left);
       f.rvRightFilter = holder.a.findViewById(R.id.recycler_view_right); } }
