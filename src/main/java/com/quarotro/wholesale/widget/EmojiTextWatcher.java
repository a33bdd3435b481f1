package com.quarotro.wholesale.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class EmojiTextWatcher implements TextWatcher {
    final ContainsEmojiEditText editText;

    EmojiTextWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable charSequence) {
    }

    /**
     * Snapshots the cursor and text before each edit so an emoji insert can be rolled back. This
     * is skipped while a rollback is in progress.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (!this.editText.containsEmoji) {
            this.editText.inputLimit = this.editText.getSelectionEnd();
            this.editText.text = charSequence.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int cursor, int i2, int i3) {
        try {
            // 是否包含表情判断
            if (!editText.containsEmoji) {
                // Only inserts of 2 or more chars are checked, starting at the change start.
                // Setting the flag before setText marks the change that setText causes as a
                // rollback.
                if (i3 >= 2 && ContainsEmojiEditText.containsEmoji
                        (charSequence.subSequence(cursor,
                                cursor + i3).toString())) {
                    // 替换表情为空
                    editText.containsEmoji = true;
                    editText.setText(editText.text);
                    CharSequence currentText = editText.getText();
                    if ((currentText instanceof Spannable)) {
                        Spannable spanText = (Spannable) currentText;
                        Selection.setSelection(spanText, spanText.length());
                    }
                }
            } else {
                // This branch takes the change caused by the rollback's setText and re-arms
                // checking for the next edit.
                editText.containsEmoji = false;
            }
        } catch (Exception e) {
            // Any unexpected error is caught here, and the edit stays.
            e.printStackTrace();
        }
    }
}
