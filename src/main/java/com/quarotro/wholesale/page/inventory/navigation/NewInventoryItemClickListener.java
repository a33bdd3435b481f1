/*
 * Receives item clicks from a grouped list for a NewInventoryFragment; onItemClick has an empty
 * body, so these clicks change no state.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ItemClickListener;

class NewInventoryItemClickListener implements ItemClickListener {
    final NewInventoryFragment fragment;

    NewInventoryItemClickListener(final NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int itemPosition) {

    }
}
