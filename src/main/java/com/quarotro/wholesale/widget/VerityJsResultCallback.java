package com.quarotro.wholesale.widget;

import android.webkit.ValueCallback;

class VerityJsResultCallback implements ValueCallback<String> {

    final VerityWebViewClient client;

    VerityJsResultCallback(VerityWebViewClient client) {
        this.client = client;
    }

    /**
     * The script's return value is discarded. The client field is not read here.
     */
    @Override
    public void onReceiveValue(String s) {

    }
}
