/*
 * When the add icon is tapped, submits the text typed into the holder's attribute EditText to the
 * InputListener. The EditText is passed along so the listener can act on the field.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.dialog.AttrSelectDialog;

class AttrsParentAddClickListener implements View.OnClickListener {
    final AttrsParentHolder holder;
    final AttrSelectDialog.InputListener listener;

    AttrsParentAddClickListener(AttrsParentHolder holder, AttrSelectDialog.InputListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String title = holder.et_prod_attr.getText().toString().trim();
        // Empty or whitespace-only input is dropped by the trim and empty check, and so is any tap
        // when there is no listener.
        if ((listener != null) && !TextUtils.isEmpty(title)) {
            listener.onInputReady(title, holder.et_prod_attr);
        }
    }
}
