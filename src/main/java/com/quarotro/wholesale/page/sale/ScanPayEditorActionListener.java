/*
 * Submits the text in payCodeEdit as an auth code to the dialog's callback when the field reports
 * IME_NULL, the action id that goes with an Enter key press. Empty text and a null callback are
 * skipped.
 */
package com.quarotro.wholesale.page.sale;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ScanPayEditorActionListener implements TextView.OnEditorActionListener {
    final ScanPayDialog dialog;

    ScanPayEditorActionListener(ScanPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_NULL) {
            String authCode = dialog.payCodeEdit.getText().toString();
            if (!TextUtils.isEmpty(authCode)) {
                ScanPayDialog.ScanPayDialogListener callback = dialog.callback;
                if (callback != null) {
                    callback.onCodeSubmit(authCode);
                }
            }
        }

        // Returning false leaves the event unconsumed.
        return false;
    }
}
