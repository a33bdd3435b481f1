/*
 * When the delete confirmation is accepted, asks the dialog's presenter to delete the category
 * whose id the last long press stored in selectedCategoryId.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import com.quarotro.wholesale.page.commodity.dialog.AttrDeleteDialog;

class DeleteConfirmListener implements AttrDeleteDialog.ConfirmListener {
    final NewCategoryDialog owner;

    DeleteConfirmListener(NewCategoryDialog plugin) {
        owner = plugin;
    }

    @Override
    public void onClick(View view) {
        owner.presenter.deleteExpendType(owner.getContext(), owner.selectedCategoryId);
    }
}
