package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced listener that forwards every click to fragment.onClicks, which branches
 * on the view.
 */
class SweeperGunClickListener4 extends DebouncingOnClickListener {
    final SweeperGunFragment_ViewBinding binding;
    final SweeperGunFragment fragment;

    SweeperGunClickListener4(SweeperGunFragment_ViewBinding binding, SweeperGunFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
