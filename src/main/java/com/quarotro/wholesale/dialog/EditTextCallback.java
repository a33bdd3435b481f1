package com.quarotro.wholesale.dialog;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * The keyboard is hidden in every case and an empty value stops there. Otherwise the EditText and
 * label are stored and the attribute is added with 0 as the third argument.
 */
class EditTextCallback implements AttrSelectDialog.InputListener {
     final AttrGroupAdapter owner;

    EditTextCallback(AttrGroupAdapter attrGroupAdapter) {
        owner = attrGroupAdapter;
    }

    @Override
    public void onInputReady(String value, EditText editText) {
        owner.presenter.hideKeyboard(owner.presenter.dialog.getDialog(), owner.presenter.context);
        if (!TextUtils.isEmpty(value)) {
            owner.presenter.editText = editText;
            owner.presenter.label = value;
            owner.presenter.presenter.loadProducts(owner.presenter.activity,owner.presenter.attrType.getTypeId(), 0,value);
        }
    }
}
