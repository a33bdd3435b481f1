/*
 * Copies a compound button's checked state into the barCodeEdited flag of the activity, which it
 * reaches through the AddCommodityDialogListener2 holder.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.CompoundButton;

class AttrCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final AddCommodityDialogListener2 stockHolder;

    AttrCheckedChangeListener(AddCommodityDialogListener2 stockHolder) {
        this.stockHolder = stockHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking writes false, so the flag always matches the button.
        stockHolder.activity.barCodeEdited = isChecked;
    }
}
