/*
 * Small stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library 2.x), written from
 * the app's calls: the title, content and download URL of the new version.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String DOWNLOAD_URL = "download_url";

    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    private UIData() {
    }

    public UIData setTitle(String title) {
        versionBundle.putString(TITLE, title);
        return this;
    }

    public UIData setContent(String content) {
        versionBundle.putString(CONTENT, content);
        return this;
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString(DOWNLOAD_URL, url);
        return this;
    }

    public String getTitle() {
        return versionBundle.getString(TITLE);
    }

    public String getContent() {
        return versionBundle.getString(CONTENT);
    }

    public String getDownloadUrl() {
        return versionBundle.getString(DOWNLOAD_URL);
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
