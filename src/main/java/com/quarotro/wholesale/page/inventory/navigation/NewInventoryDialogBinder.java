/*
 * Stores the freshly bound dialog as the fragment's confirmDialog and looks up the dialog's left
 * and right recycler views, so the fragment can use them after this callback returns.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class NewInventoryDialogBinder implements DialogHelper.ResultListener {
   final NewInventoryFragment f;
   NewInventoryDialogBinder(NewInventoryFragment f) { this.f = f; }
   @Override public void onResult(BindViewHolder holder, TDialog dialog) {
       f.confirmDialog = dialog;
       f.rvLeftFilter = holder.bindView.findViewById(R.id.recycler_view_left);
       f.rvRightFilter = holder.bindView.findViewById(R.id.recycler_view_right); } }
