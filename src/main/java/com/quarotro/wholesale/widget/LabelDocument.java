package com.quarotro.wholesale.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of EditTextWithDel. The clear icon follows focus only (onFocusChanged) and the
 * caret is kept in onSelectionChanged, so an edit itself needs no extra handling here.
 */
class LabelDocument implements TextWatcher {
    final EditTextWithDel editText;

    LabelDocument(EditTextWithDel editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
