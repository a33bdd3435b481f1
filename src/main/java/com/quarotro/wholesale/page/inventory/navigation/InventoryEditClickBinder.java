/*
 * Passes each click to the inventory edit fragment's onClicks. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a quick
 * double tap acts once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryEditClickBinder extends DebouncingOnClickListener {
    final InventoryEditFragment_ViewBinding binding;
    final InventoryEditFragment fragment;
    InventoryEditClickBinder(InventoryEditFragment_ViewBinding binding, InventoryEditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
