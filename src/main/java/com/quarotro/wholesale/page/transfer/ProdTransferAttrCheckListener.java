package com.quarotro.wholesale.page.transfer;

import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;

/**
 * Mirrors the switch into isAllStock and sets dirty. When it is on, checkAllStock is unchecked.
 */
class ProdTransferAttrCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProdTransferItemBinder holder;

    ProdTransferAttrCheckListener(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.fragment.isAllStock = isChecked;
        this.holder.fragment.dirty = true;
        if (this.holder.fragment.isAllStock) {
            this.holder.fragment.checkAllStock.setChecked(false);
        }
        // On checks every attribute item. Off keeps only the item at selectedGroup and
        // selectedChild checked. With 2 rows of 3, off leaves 1 of 6 checked.
        for (int i = 0; i < this.holder.fragment.stockAttrs.size(); i++) {
            for (int j = 0; j < this.holder.fragment.stockAttrs.get(i).getListRow().size(); j++) {
                if (this.holder.fragment.isAllStock || (i == this.holder.fragment.selectedGroup && j == this.holder.fragment.selectedChild)) {
                    this.holder.fragment.stockAttrs.get(i).getListRow().get(j).setCheck(true);
                } else {
                    this.holder.fragment.stockAttrs.get(i).getListRow().get(j).setCheck(false);
                }
            }
        }
        // ProdTransferDialogConfirmListener sets skuParentAdapter to null, so this must fire
        // before that.
        this.holder.fragment.skuParentAdapter.updateData(this.holder.fragment.stockAttrs, this.holder.fragment.allowNegative);
    }
}
