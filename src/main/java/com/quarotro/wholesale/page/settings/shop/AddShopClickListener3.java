/*
 * Sends a debounced click from an add-shop view to AddShopFragment.onClicks, so the fragment can
 * tell views apart by the view it gets.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddShopClickListener3 extends DebouncingOnClickListener {
    final AddShopFragment_ViewBinding binding;
    final AddShopFragment fragment;

    AddShopClickListener3(AddShopFragment_ViewBinding binding, AddShopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps that arrive too quickly are dropped by the base class before this point.
        fragment.onClicks(view);
    }
}
