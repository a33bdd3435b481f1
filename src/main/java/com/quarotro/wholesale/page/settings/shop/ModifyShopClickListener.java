/*
 * Forwards a debounced click on ModifyShopFragment's default-store image to the fragment's
 * onClicks, passing along the clicked view.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyShopClickListener extends DebouncingOnClickListener {
    final ModifyShopFragment_ViewBinding binding;
    final ModifyShopFragment fragment;

    ModifyShopClickListener(ModifyShopFragment_ViewBinding binding, ModifyShopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // This only runs for clicks that the debouncing base class lets through.
        fragment.onClicks(view);
    }
}
