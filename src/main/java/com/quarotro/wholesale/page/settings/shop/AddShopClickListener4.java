/*
 * Routes a debounced click on an add-shop view into AddShopFragment.onClicks, passing along the
 * view that was clicked.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddShopClickListener4 extends DebouncingOnClickListener {
    final AddShopFragment_ViewBinding binding;
    final AddShopFragment fragment;

    AddShopClickListener4(AddShopFragment_ViewBinding binding, AddShopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // This is reached only for clicks that pass Butter Knife's debounce check.
        fragment.onClicks(view);
    }
}
