/*
 * Receives child-row clicks from a grouped list for a NewInventoryFragment; onChildItemClick has
 * an empty body, so these clicks change no state.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ChildItemClickListener;

class NewInventoryChildClickListener implements ChildItemClickListener {
    final NewInventoryFragment fragment;

    NewInventoryChildClickListener(final NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildItemClick(View view, int groupPosition, int childPosition) {

    }
}
