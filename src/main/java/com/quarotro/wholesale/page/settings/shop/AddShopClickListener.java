/*
 * Forwards a debounced click on one of AddShopFragment's views to its onClicks method, passing the
 * clicked view itself.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddShopClickListener extends DebouncingOnClickListener {
    final AddShopFragment_ViewBinding binding;
    final AddShopFragment fragment;

    AddShopClickListener(AddShopFragment_ViewBinding binding, AddShopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife's debouncing base class drops quick repeat taps before this method is
        // called.
        fragment.onClicks(view);
    }
}
