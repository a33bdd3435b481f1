/*
 * Bridges item events from one attribute group row to the owning AttrSelectDialog. An item change
 * opens a delete confirmation prompt, and messages are shown as toasts on that dialog.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.bean.AttrItemBean;

class AttrAdapterListener implements AttrSelectDialog.AttrItemListener {
    final AttrGroupAdapter adapter;
    final int position;

    AttrAdapterListener(AttrGroupAdapter attrGroupAdapter, int position) {
        this.adapter = attrGroupAdapter;
        this.position = position;
    }

    @Override
    public void onItemChanged(AttrItemBean attrItemBean, int itemIndex) {
        // The confirm listener gets this group's position from the field and the item's index from
        // the argument, so a delete can locate both.
        DialogHelper.showTextDialog(this.adapter.attrDialog.activity, "确认删除该属性？", new AttrDeleteClickListener(this, itemIndex, attrItemBean));
    }

    @Override
    public void onMessage(String msg) {
        this.adapter.attrDialog.showCustomToast(msg);
    }
}
