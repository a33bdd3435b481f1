/*
 * Starts the launch countdown once the location permission request reports. The boolean result is
 * ignored, so a refusal also continues the launch.
 */
package com.quarotro.wholesale.page.launch;

import io.reactivex.functions.Consumer;

class LocationPermissionConsumer implements Consumer<Boolean> {
    final StartActivity activity;
    LocationPermissionConsumer(StartActivity activity) { this.activity = activity; }
    @Override public void accept(Boolean granted) throws Exception { activity.startCountDown(); }
}
