/*
 * Connects WebView page events to the fragment. A page start shows the progress bar, while a
 * finish or an error hides it. Every link goes through shouldOverrideUrlLoading, which loads web
 * addresses itself and maps two app-scheme links to popping the fragment.
 */
package com.quarotro.wholesale.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnono.haide.lib_common.util.log.LogUtils;

class FragmentWebViewClient extends WebViewClient {

    final CommonWebViewFragment fragment;

    FragmentWebViewClient(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        LogUtils.logD("CommonWebViewFragment","onPageFinished=" + url);
        fragment.hideProgressBar();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        LogUtils.logD("CommonWebViewFragment","onPageStarted="+url);
        fragment.showLoadingProgress();

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        fragment.hideProgressBar();
        // Replaces the failed page with an error page bundled in the app's assets.
        webView.loadUrl("file:///android_asset/html/error.html");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.logD("CommonWebViewFragment","shouldOverrideUrlLoading="+url);
        // Every path returns true, so the WebView never loads a link on its own. Web links are
        // loaded explicitly into the same view, and about:blank is dropped.
        try {
            if (url.equalsIgnoreCase("about:blank"))
                return true;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.loadUrl(url);
            } else if (url.startsWith("haideapp://toPayCardList")) {
                // After the card-binding link the fragment closes and a toast says the result will
                // appear later.
                fragment.pop();
                fragment.showCustomToast("绑定完成，请稍后查看绑定结果");
            } else if (url.startsWith("haideapp://toPayStatus")) {
                fragment.pop();
            } else {
                // Links in any other scheme are not opened; only a toast is shown.
                fragment.showCustomToast("无法加载网页，请稍后再试");
            }
        } catch (Exception ignored) {}
        return true;
    }
}
