/*
 * Runs doClick only for the first of rapid repeated clicks, since it extends
 * DebouncingOnClickListener, and sends the clicked view to AboutUsFragment.onClicks.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Forwards clicks to AboutUsFragment.onClicks. */
class AboutUsTapListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;
    /**
     * The binding and fragment are fixed at construction.
     */
    AboutUsTapListener( AboutUsFragment_ViewBinding binding,  AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
