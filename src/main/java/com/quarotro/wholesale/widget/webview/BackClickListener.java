/*
 * Dialog button listener that runs the fragment's back handling when Back is chosen in the
 * no-network dialog.
 */
package com.quarotro.wholesale.widget.webview;

import android.content.DialogInterface;

class BackClickListener implements DialogInterface.OnClickListener {

    final CommonWebViewFragment fragment;

    BackClickListener(CommonWebViewFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.handleBack();
    }
}
