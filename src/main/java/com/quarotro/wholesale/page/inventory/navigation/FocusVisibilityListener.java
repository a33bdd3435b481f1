/*
 * Ties an icon's visibility to focus, so the icon shows while the watched view holds focus and
 * hides when it loses it.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.ImageView;

class FocusVisibilityListener implements View.OnFocusChangeListener {
    final InventoryEditDialogViewHandler owner;
    final ImageView icon;

    FocusVisibilityListener(InventoryEditDialogViewHandler owner, ImageView icon) {
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
        icon.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
