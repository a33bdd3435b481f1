/*
 * Sends each debounced click to the fragment's onClicks. Extending DebouncingOnClickListener means
 * repeat taps arriving before clicks are re-enabled never reach doClick.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsSecondClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, so onClicks can tell which control fired.
        fragment.onClicks(view);
    }

    final UnsoldGoodsFragment_ViewBinding binding;
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsSecondClickListener(UnsoldGoodsFragment_ViewBinding binding, UnsoldGoodsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

}
