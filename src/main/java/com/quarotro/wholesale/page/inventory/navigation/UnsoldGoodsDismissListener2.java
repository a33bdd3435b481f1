/*
 * Resets the fragment's tvStartTime to unchecked whenever the dialog it listens to is dismissed,
 * however the dialog was closed.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.DialogInterface;

class UnsoldGoodsDismissListener2 implements DialogInterface.OnDismissListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsDismissListener2(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.tvStartTime.setChecked(false);
    }
}
