/*
 * Butter Knife's DebouncingOnClickListener runs doClick only for the first of rapid repeated
 * clicks, and doClick passes the clicked view on to AboutUsFragment.onClicks.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Forwards clicks to AboutUsFragment.onClicks. */
class AboutUsClickListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;
    /**
     * Both references are set once here and never reassigned.
     */
    AboutUsClickListener( AboutUsFragment_ViewBinding binding,  AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
