/*
 * Passes each click to the unsold goods fragment's onClicks. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so quick
 * double taps act once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsClickListener3 extends DebouncingOnClickListener {
    final UnsoldGoodsSKUFragment_ViewBinding binding;
    final UnsoldGoodsSKUFragment fragment;
    UnsoldGoodsClickListener3(UnsoldGoodsSKUFragment_ViewBinding binding, UnsoldGoodsSKUFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view)  {
        fragment.onClicks(view);
    }
}
