package com.quarotro.wholesale.widget.webview;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

/**
 * The title bar's back (left) button goes back the way the fragment's back key does; the title and
 * the right button do nothing.
 */
class WebTitleBarListener implements TitleBar.OnTitleBarListener {
    final CommonWebViewFragment fragment;

    WebTitleBarListener(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {
        fragment.handleBack();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
