/*
 * Hosts a WebView that shows either a page at an address or raw HTML, configured from fragment
 * arguments read in onCreate. Views are bound in onCreateView, and the title bar and WebView are
 * set up in onViewCreated. Loading starts in onLazyInitView after a network check that offers
 * Retry or Back. Every back press goes through handleBack, which pops, steps back in WebView
 * history or finishes the activity depending on isUrl and backTarget. Page file uploads pass
 * through ChromeClient, an image chooser launched with request code 10000, and onActivityResult,
 * which hands the chosen Uris to the stored callback.
 */
package com.quarotro.wholesale.widget.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseShopFragment;
import com.quarotro.wholesale.config.EWebViewBackTarget;
import com.valnono.haide.lib_common.util.NetworkStateUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class CommonWebViewFragment extends BaseShopFragment {

    TitleBar titleBar;
    WebView mWebView;
    ProgressBar mProgressBar;

    /**
     * webview url
     */
    private String url;
    /**
     * 是否为 url（否则为 html 内容）
     */
    private boolean isUrl = true;
    /**
     * 标题
     */
    private String title;
    /**
     * 返回目标
     */
    private EWebViewBackTarget backTarget;

    /**
     * Single-Uri upload callback. onActivityResult uses it only when no array callback is pending
     * and clears it after delivering.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback stored by ChromeClient.onShowFileChooser. It is set to null after delivery so the
     * same callback is never given a second result.
     */
    private ValueCallback<Uri[]> uploadMessageArray;

    public CommonWebViewFragment() {
        // Stays normal unless onCreate finds a BACK_TARGET argument.
        backTarget = EWebViewBackTarget.normal;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) { }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        LogUtils.logD("CommonWebViewFragment",url);
        // Loading waits for lazy init, so mWebView must already be bound and configured by
        // onViewCreated.
        loadContent();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the press, so handleBack alone decides what happens.
        handleBack();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        LogUtils.logD("CommonWebViewFragment","URL = " + url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10000:
                // Nothing to deliver unless a chooser callback is waiting.
                if (uploadMessage == null && uploadMessageArray == null) return;
                // A cancelled chooser or a missing intent yields null, telling the page that no
                // file was picked.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                // The array callback takes precedence; the single-Uri one is used only when the
                // array callback is absent.
                if (uploadMessageArray != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                break;

                default:
                    break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing url or title becomes an empty string, and isUrl defaults to true. When
            // isUrl is false, url holds HTML markup instead of an address.
            url = getArguments().getString("url", "");
            title = getArguments().getString("title", "");
            EWebViewBackTarget target = (EWebViewBackTarget) getArguments().getSerializable("BACK_TARGET");
            // A null BACK_TARGET keeps the default set in the constructor.
            if (target != null) backTarget = target;
            isUrl = getArguments().getBoolean("isUrl",true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_common_web_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls use views bound in onCreateView, and handleBack later calls setupTitleBar
        // again.
        setupTitleBar();
        setupWebView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10000 && uploadMessageArray != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as ClipData, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces the ClipData array with a single Uri, so it wins
                // when both are present.
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
            // Called even on cancel, with null, so the WebView learns that the chooser closed.
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    /**
     * 处理返回
     */
    private void handleBackTarget(EWebViewBackTarget target) {
        // Cases that navigate inside the WebView return early. Every case that breaks instead
        // falls through to finishing the activity below.
        switch (target) {
            case loan: {
                if (mWebView != null && mWebView.canGoBack()) {
                    LogUtils.logD("CommonWebViewFragment","getOriginalUrl = " + mWebView.getOriginalUrl());

                    // The loan home is url plus "#/loans/home" on Lollipop and later, or url plus
                    // "#/" before that. At home, or with no history, the activity finishes.
                    // Elsewhere, pages whose address carries that query string reload url, and
                    // other pages step back.
                    if (!(url + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "#/loans/home" : "#/")).equals(mWebView.getOriginalUrl())) {
                        if (mWebView.getOriginalUrl().contains("schema=B&drainage=A&theme=classic")) {
                            mWebView.loadUrl(url);
                            return;
                        }
                        mWebView.goBack();
                        return;
                    }
                }
            }
            break;
            case credit: {
                if (mWebView != null && mWebView.canGoBack()) {
                    LogUtils.logD("CommonWebViewFragment","getOriginalUrl = " + mWebView.getOriginalUrl());
                    // Card list and info pages jump straight back to url. Other pages step back
                    // until url itself is showing, and then the activity finishes.
                    if (mWebView.getOriginalUrl().contains("creditCard/list") || mWebView.getOriginalUrl().contains("creditCard/info")) {
                        mWebView.loadUrl(url);
                        return;
                    }
                    if (!mWebView.getOriginalUrl().equals(url)) {
                        mWebView.goBack();
                        return;
                    }
                }
            }
            break;
            case replaceMent: {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return;
                } else {
                    getActivity().finish();
                }
            }
            break;
            // These targets pop the fragment and return, so the activity stays open.
            case quickpay:
            case arguement: {
                pop();
            }
            return;
            case normal:
            default:
                break;
        }
        getActivity().finish();
    }

    final void doNothing() {
        return;
    }

    final void showLoadingProgress() {
        if (mProgressBar != null) {
            // A visible bar means a load is already showing progress, so returning avoids starting
            // another thread for back-to-back page starts.
            if (mProgressBar.isShown()) return;
            mProgressBar.setProgress(30);
            mProgressBar.setVisibility(View.VISIBLE);
            new Thread(new IntetnalTaskRunner(this)).start();
        }
    }

    final void hideProgressBar() {
        if (mProgressBar != null && mProgressBar.isShown())
            mProgressBar.setVisibility(View.GONE);
    }

    final void handleBack() {
        try {
            // Raw HTML content is popped straight away, ignoring backTarget and WebView history.
            if (!isUrl){
                pop();
                return;
            }

            // Restores the argument title, which onReceivedTitle may have replaced with the page's
            // own title.
            setupTitleBar();
            if (backTarget != EWebViewBackTarget.normal) {

                handleBackTarget(backTarget);

            } else if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                getActivity().finish();
            }
        } catch (Exception e) {
            getActivity().finish();
        }
    }

    final void loadContent() {
        // Without a network connection nothing loads. The dialog's Retry button calls loadContent
        // again, and its Back button runs handleBack.
        if (NetworkStateUtil.isNetworkAvailable(context)) {
            if (isUrl) {
                mWebView.loadUrl(url);
            }else {
                // Here url holds the HTML itself, loaded as UTF-8 text.
                mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        } else {
            DialogUtil.showTwoBtnMsgDialog(context,
                    "提示",
                    "手机暂无wifi或移动网络，请检查网络设置后重试",
                    "重试",
                    "返回",
                    new RetryClickListener(this),
                    new BackClickListener(this));
        }
    }

    private void setupTitleBar() {
        // A title of "-1" hides the bar entirely. Any other value, including an empty one, shows
        // the bar with the listener attached.
        if (title.equalsIgnoreCase("-1")) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setOnTitleBarListener(new WebTitleBarListener(this));
            titleBar.setTitle(title);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes a JsBridge instance to page scripts under the name kahaihui.
        mWebView.addJavascriptInterface(new JsBridge(), "kahaihui");
        mWebView.requestFocus();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, insecure resources inside secure pages are blocked. Older
            // releases keep their own default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebChromeClient(new ChromeClient());
        // ChromeClient handles uploads, location prompts and titles; FragmentWebViewClient handles
        // progress, errors and link routing.
        mWebView.setWebViewClient(new FragmentWebViewClient(this));
    }

    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 10000 must match the case handled in onActivityResult.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000);
    }

    protected class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stored before the chooser launches so that onActivityResult can hand back the
            // result.
            uploadMessageArray = filePathCallback;
            // WebChromeClient has an openFileChooser of its own, so the fragment's is named.
            CommonWebViewFragment.this.openFileChooser();
            // Returning true tells the WebView that filePathCallback will be invoked later.
            return true;
        }
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            DialogUtil.showTwoBtnMsgDialog(context,
                    "提示",
                    "是否允许 " + origin + " 获取您的位置信息？",
                    "允许",
                    "拒绝",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The last argument false means the grant is not retained, so the
                            // origin is asked again on its next request.
                            callback.invoke(origin, true, false);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    });
        }

        @Override
        public void onReceivedTitle(WebView view, String _title) {
            super.onReceivedTitle(view, _title);
            // Replaces the argument title with the page's own title until setupTitleBar runs again
            // on back.
            titleBar.setTitle(_title);
        }
    }

    public final class JsBridge {
    }
}
