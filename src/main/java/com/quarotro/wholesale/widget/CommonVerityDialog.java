/*
 * A non-cancellable dialog that hosts a WebView showing a verification page and reports the result
 * through VerifyListener. showDialog sets the layout, and initViews then finds the cancel button
 * and WebView and starts loading the page. After that the dialog is shown and the cancel button
 * gets its listener. The page reports back by calling verifySuccess on the JavaScript object
 * registered as "fuyun", and the argument count picks which JsBridge overload, and so which
 * listener method, runs.
 */
package com.quarotro.wholesale.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarotro.wholesale.R;

public class CommonVerityDialog extends Dialog{
    private Window window = null;
    TextView cancelButton;
    WebView webView;
    String token = "";
    VerifyListener listener;

    public CommonVerityDialog(Context context, VerifyListener listener) {
        super(context);
        this.listener = listener;
    }

    @SuppressLint("JavascriptInterface")
    private void loadVerifyPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript and the bridge are set up before loadUrl, so the page's scripts can reach
        // "fuyun" from the first load.
        webView.addJavascriptInterface(new JsBridge(), "fuyun");
        webView.requestFocus();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        //允许http、https混合内容
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new VerifyChromeClient());
        webView.setWebViewClient(new VerityWebViewClient(this));
        webView.loadUrl("http://saas.example/mmv/aliyunNC.html");
    }

    public void close() {
        dismiss();
    }

    public void showDialog(int layoutResID) {
        setContentView(layoutResID);
        initViews();
        // Neither back nor an outside touch closes it; it goes away only through dismiss, for
        // example via close().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
        cancelButton.setOnClickListener(new VerityConfirmClickListener(this));

    }

    public void setToken(String token) {
        this.token = token;
    }

    protected class VerifyChromeClient extends WebChromeClient{

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to the requesting origin for this request; false for retain means
            // the grant is not remembered.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    public interface VerifyListener{
        void onCancel();
        void onVerifySuccess();

        void onTokenReceived(String token);
    }

    public void initViews() {
        window = getWindow();
        window.setWindowAnimations(R.style.AlertDialogReceivePos_Styles);
        window.setBackgroundDrawableResource(R.color.transparent);
        cancelButton = window.findViewById(R.id.btn_cancle);
        webView = window.findViewById(R.id.webView);
        loadVerifyPage();

    }


    /**
     * Methods called from JavaScript run on a WebView background thread, not the main thread, so
     * listener implementations that touch views must post to the UI thread.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void verifySuccess() {
            if (listener != null){
                listener.onVerifySuccess();
            }
        }

        /**
         * A call with one string argument reaches this overload and hands the token to
         * onTokenReceived instead of onVerifySuccess.
         */
        @JavascriptInterface
        public void verifySuccess(String token) {
            if (listener != null){
                listener.onTokenReceived(token);
            }
        }
    }
}
