/*
 * Handles the buttons of the attribute delete confirmation. Confirm dismisses the prompt, records
 * the targeted item and group on the AttrSelectDialog, then asks its presenter to delete the
 * attribute by its specs attribute id. Cancel only dismisses.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class AttrDeleteClickListener implements DialogHelper.ViewButtonListener {
    final AttrItemBean bean;
    final AttrAdapterListener owner;
    final int position;

    AttrDeleteClickListener(AttrAdapterListener attrAdapterListener, int position, AttrItemBean attrItemBean) {
        this.owner = attrAdapterListener;
        this.position = position;
        this.bean = attrItemBean;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                tDialog.dismiss();
                // Both indices are stored on the dialog before deleteSpecsAttr is called. Here
                // position is the item index inside the group, and owner.position is the group
                // index.
                this.owner.adapter.attrDialog.selectedPosition = this.position;
                AttrSelectDialog attrSelectDialog = this.owner.adapter.attrDialog;
                attrSelectDialog.selectedParentIndex = this.owner.position;
                attrSelectDialog.presenter.deleteSpecsAttr(attrSelectDialog.activity, this.bean.getSpecsAttrId());
                return;
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                return;
            // Clicks on any other view are ignored, and the prompt stays open.
            default:
                return;
        }
    }
}
