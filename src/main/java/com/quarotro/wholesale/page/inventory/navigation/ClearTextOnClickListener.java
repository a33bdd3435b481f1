/*
 * Empties the etSearch field of the NewInventoryPopupBinder's fragment on each click of the view
 * it is set on.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class ClearTextOnClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder owner;

    ClearTextOnClickListener(NewInventoryPopupBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.etSearch.setText("");
    }
}
