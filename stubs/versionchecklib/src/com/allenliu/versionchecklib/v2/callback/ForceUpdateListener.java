/*
 * Small stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library 2.x), written from
 * the app's calls: called when the user declines a forced update.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
