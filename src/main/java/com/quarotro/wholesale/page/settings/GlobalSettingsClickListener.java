/*
 * Calls GlobalSettingsFragment.onClicks with the clicked view, but through Butter Knife's
 * debouncing base only for the first of several quick clicks.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Forwards clicks to GlobalSettingsFragment.onClicks. */
class GlobalSettingsClickListener extends DebouncingOnClickListener {
    final GlobalSettingsFragment_ViewBinding binding;
    final GlobalSettingsFragment fragment;
    /**
     * Keeps the binding and fragment passed at construction for the listener's whole life.
     */
    GlobalSettingsClickListener( GlobalSettingsFragment_ViewBinding binding,  GlobalSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
