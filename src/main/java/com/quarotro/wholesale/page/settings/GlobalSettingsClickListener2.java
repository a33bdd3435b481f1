/*
 * Sends clicks to GlobalSettingsFragment.onClicks(view). As a DebouncingOnClickListener, it
 * ignores a click that comes before its posted re-enable has run.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GlobalSettingsClickListener2 extends DebouncingOnClickListener {
    final GlobalSettingsFragment_ViewBinding binding;
    final GlobalSettingsFragment fragment;

    GlobalSettingsClickListener2(GlobalSettingsFragment_ViewBinding binding, GlobalSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
