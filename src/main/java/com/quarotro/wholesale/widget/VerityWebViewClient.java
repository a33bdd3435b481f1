package com.quarotro.wholesale.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

class VerityWebViewClient extends WebViewClient {
    final CommonVerityDialog dialog;

    VerityWebViewClient(CommonVerityDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs after every page load. A null token becomes String.valueOf(null), so the page receives
     * the string "null".
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // the token is passed as an escaped JavaScript string literal
        dialog.webView.evaluateJavascript(
                "javascript:getDataFromNative(" + JSONObject.quote(String.valueOf(this.dialog.token)) + ")",
                new VerityJsResultCallback(this));
    }
}
