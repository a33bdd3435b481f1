/*
 * Passes a debounced click on an add-shop view to AddShopFragment.onClicks along with the view
 * that was tapped.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddShopClickListener2 extends DebouncingOnClickListener {
    final AddShopFragment_ViewBinding binding;
    final AddShopFragment fragment;

    AddShopClickListener2(AddShopFragment_ViewBinding binding, AddShopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // This only runs for clicks that the Butter Knife debouncing base class lets through.
        fragment.onClicks(view);
    }
}
