/*
 * Small stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library 2.x), written from
 * the app's calls: the entry point (AllenVersionChecker.getInstance().downloadOnly(uiData)).
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * For a version the app has already looked up: shows the version dialog of the builder and
     * downloads uiData's URL when the user accepts.
     */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
