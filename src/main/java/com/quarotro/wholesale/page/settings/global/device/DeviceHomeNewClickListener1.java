/*
 * Debounced click handler created by the fragment's ButterKnife binding: the base class drops
 * clicks until a runnable it posts has run, then doClick passes the view to
 * DeviceHomeNewFragment.onClicks.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceHomeNewClickListener1 extends DebouncingOnClickListener {
    final DeviceHomeNewFragment_ViewBinding binding;
    final DeviceHomeNewFragment fragment;

    DeviceHomeNewClickListener1(DeviceHomeNewFragment_ViewBinding binding, DeviceHomeNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
