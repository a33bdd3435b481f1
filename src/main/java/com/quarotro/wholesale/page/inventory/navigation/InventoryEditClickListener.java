/*
 * Routes clicks to the inventory edit fragment's onClicks. ButterKnife's DebouncingOnClickListener
 * ignores further clicks until the main thread re-enables it, so a fast double tap is handled
 * once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryEditClickListener extends DebouncingOnClickListener {
    final InventoryEditFragment_ViewBinding binding;
    final InventoryEditFragment fragment;
    InventoryEditClickListener(InventoryEditFragment_ViewBinding binding, InventoryEditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
