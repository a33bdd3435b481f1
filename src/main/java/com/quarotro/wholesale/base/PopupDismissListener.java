/*
 * When the shop popup closes, unchecks the shop checkbox and restores the owning activity's window
 * alpha to fully opaque.
 */
package com.quarotro.wholesale.base;

import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.quarotro.wholesale.dialog.PopupUtils;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ShopSelectFragment owner;
    final CheckBox checkBox;

    PopupDismissListener(ShopSelectFragment owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onDismiss() {
        checkBox.setChecked(false);
        PopupUtils.setWindowAlpha(owner.getActivity().getWindow(), 1f);
    }
}
