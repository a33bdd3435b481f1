/*
 * Shows the clear icon while the watched view has focus and hides it when focus leaves; INVISIBLE
 * rather than GONE keeps the icon's space, so nearby views do not shift.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.ImageView;

class ClearIconFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        clearIcon.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    final NewInventoryPopupBinder newInventoryHolder;
    final ImageView clearIcon;

    ClearIconFocusListener(NewInventoryPopupBinder handler, ImageView icon) {
        this.newInventoryHolder = handler;
        this.clearIcon = icon;
    }

}
