/*
 * Forwards a click to GlobalSettingsFragment.onClicks(view). DebouncingOnClickListener drops a
 * repeat click arriving before its posted re-enable runs.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GlobalSettingsClickListener1 extends DebouncingOnClickListener {
    final GlobalSettingsFragment_ViewBinding binding;
    final GlobalSettingsFragment fragment;

    GlobalSettingsClickListener1(GlobalSettingsFragment_ViewBinding binding, GlobalSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
