/*
 * Hands a debounced click on an add-shop view to AddShopFragment.onClicks, together with the
 * clicked view.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddShopClickListener5 extends DebouncingOnClickListener {
    final AddShopFragment_ViewBinding binding;
    final AddShopFragment fragment;

    AddShopClickListener5(AddShopFragment_ViewBinding binding, AddShopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat taps are filtered out by the debouncing base class before this call.
        fragment.onClicks(view);
    }
}
