/*
 * Routes a click to GlobalSettingsFragment.onClicks(view). DebouncingOnClickListener suppresses a
 * repeat click arriving before its posted re-enable executes.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GlobalSettingsClickListener7 extends DebouncingOnClickListener {
    final GlobalSettingsFragment_ViewBinding binding;
    final GlobalSettingsFragment fragment;

    GlobalSettingsClickListener7(GlobalSettingsFragment_ViewBinding binding, GlobalSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
