/*
 * Confirm callback for an attribute delete: it asks the attribute dialog's presenter to delete the
 * attribute at the saved checkedPosition, passing the dialog's type.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

class AttrDeleteConfirmListener implements AttrDeleteDialog.ConfirmListener {
    final AttrItemLongClickListener listener;

    AttrDeleteConfirmListener(AttrItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.dialog.presenter.deleteAttr(listener.dialog.getContext(), listener.dialog.attrList.get(listener.dialog.checkedPosition).getAttrId(), listener.dialog.type);
    }
}
