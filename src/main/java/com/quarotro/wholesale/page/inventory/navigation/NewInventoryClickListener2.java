/*
 * Sends debounced clicks to the new inventory fragment's onClicks. ButterKnife blocks later clicks
 * until the main thread re-enables them, so rapid repeated taps reach the fragment once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewInventoryClickListener2 extends DebouncingOnClickListener {
    final NewInventoryFragment_ViewBinding binding;
    final NewInventoryFragment fragment;
    NewInventoryClickListener2(NewInventoryFragment_ViewBinding binding, NewInventoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
