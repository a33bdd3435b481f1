/*
 * Reacts to a check box in the purchase stock dialog by switching whether the colour list can be
 * selected. When unchecked, it marks only the colour at the adapter's selected position as
 * checked, unchecks the others and refills the size list with that colour's rows. In both cases it
 * passes the flag and the colour items to the colour adapter.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ProductDialogBinder holder;

    CheckChangeListener(ProductDialogBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Nothing happens until the dialog has made its colour adapter.
        if (holder.dialog.colorAdapter != null) {
            if (!isChecked) {
                for (int i = 0; i < holder.dialog.colorItems.size(); i++) {
                    if (i == holder.dialog.colorAdapter.getSelectedPosition()) {
                        holder.dialog.colorItems.get(holder.dialog.colorAdapter.getSelectedPosition()).setCheck(true);
                        holder.dialog.sizeItems.clear();
                        holder.dialog.sizeItems.addAll(holder.dialog.colorItems.get(holder.dialog.colorAdapter.getSelectedPosition()).getListRow());
                        if (holder.dialog.sizeAdapter != null) {
                            holder.dialog.sizeAdapter.setDatas(holder.dialog.sizeItems);
                        }
                    } else {
                        holder.dialog.colorItems.get(i).setCheck(false);
                    }
                }
            }
            holder.dialog.colorAdapter.setSelectable(isChecked);
            holder.dialog.colorAdapter.setDatas(holder.dialog.colorItems);
        }
    }
}
