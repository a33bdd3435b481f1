/*
 * When any editor action fires, moves focus from the attribute EditText to the next focusable view
 * below it.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class AttrsParentEditorActionListener implements TextView.OnEditorActionListener {
    final AttrsParentHolder holder;

    AttrsParentEditorActionListener(AttrsParentHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        View nextView = v.focusSearch(View.FOCUS_DOWN);
        if (nextView != null) {
            nextView.requestFocus(View.FOCUS_DOWN);
        }
        // actionId and event are ignored and the action is always reported as handled; if no view
        // lies below, focus stays where it is.
        return true;
    }
}
