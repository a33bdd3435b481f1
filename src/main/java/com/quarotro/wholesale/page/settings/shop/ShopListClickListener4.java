/*
 * Passes debounced clicks to the shop list fragment's shared onClicks handler. Repeated taps
 * arriving while a click is processed are swallowed by the ButterKnife debouncing base class.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListClickListener4 extends DebouncingOnClickListener {
    final ShopListFragment_ViewBinding binding;
    final ShopListFragment fragment;

    ShopListClickListener4(ShopListFragment_ViewBinding shopListFragment_ViewBinding, ShopListFragment shopListFragment) {
        this.binding = shopListFragment_ViewBinding;
        this.fragment = shopListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
