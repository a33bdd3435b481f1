/*
 * Debounced ButterKnife click handler: once the base class accepts a click, and ignores others
 * until its posted runnable re-enables clicks, doClick forwards the view to
 * DeviceHomeFragment.onClicks.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceHomeClickListener3 extends DebouncingOnClickListener {
    final DeviceHomeFragment_ViewBinding binding;
    final DeviceHomeFragment fragment;

    DeviceHomeClickListener3(DeviceHomeFragment_ViewBinding binding, DeviceHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
