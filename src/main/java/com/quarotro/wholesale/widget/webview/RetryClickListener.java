/*
 * Dialog button listener that retries loading through the fragment's loadContent, which shows the
 * no-network dialog again if the network is still down.
 */
package com.quarotro.wholesale.widget.webview;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final CommonWebViewFragment fragment;

    RetryClickListener(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadContent();
    }
}
