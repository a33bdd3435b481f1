/*
 * Sets up the web view inside a dialog when the dialog helper binds it: it turns on JavaScript and
 * DOM storage, exposes a bridge object from the owning registration fragment to page scripts,
 * focuses the view and loads the agreement page. Dismissing the dialog does nothing.
 */
package com.quarotro.wholesale.page.login;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class RegisterWebViewCallback implements DialogHelper.ButtonListener{

    final UserRegisterFragment fragment;

    RegisterWebViewCallback(UserRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void onBind(BindViewHolder holder) {
        WebView webView = holder.bindView.findViewById(R.id.web_view_agent);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is an inner-class instance, so it keeps a reference to the fragment. Page
        // scripts reach it under the name yidiantong.
        webView.addJavascriptInterface(fragment.new JsBridge(), "yidiantong");
        webView.requestFocus();
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl("https://api.example/terms/agreement.html");
    }
}
