/*
 * Handles text entered in the attribute dialog: it always hides the keyboard first, and only for
 * non-empty input records the EditText and label on the owner's dialog and asks its presenter to
 * add a specs attribute under the current type id.
 */
package com.quarotro.wholesale.dialog;

import android.text.TextUtils;
import android.widget.EditText;

class EditTextCallback implements AttrSelectDialog.InputListener {
     final AttrGroupAdapter owner;

    EditTextCallback(AttrGroupAdapter attrGroupAdapter) {
        owner = attrGroupAdapter;
    }

    @Override
    public void onInputReady(String value, EditText editText) {
        owner.attrDialog.hideKeyboard(owner.attrDialog.dialog.getDialog(), owner.attrDialog.context);
        if (!TextUtils.isEmpty(value)) {
            owner.attrDialog.editText = editText;
            owner.attrDialog.label = value;
            owner.attrDialog.presenter.addSpecsAttr(owner.attrDialog.activity,owner.attrDialog.attrType.getTypeId(), 0,value);
        }
    }
}
