/*
 * Handles the fill-all check box of the product purchase dialog. It records the state and turns on
 * stock editing. It then resets the check flag of every SKU row across all colors and pushes the
 * list back to the SKU adapter.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;

final class ProdPurchaseSkuCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ProdDialogInitializer holder;

	ProdPurchaseSkuCheckedListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		ProdPurchcseFragment fragment = holder.fragment;
		fragment.fillAll = checked;
		fragment.isEditingStock = true;
		// fillAll and checkBoxZm are kept exclusive; unchecking this box leaves checkBoxZm alone.
		if (fragment.fillAll) {
			fragment.checkBoxZm.setChecked(false);
		}
		// Check every SKU when "all" is on, otherwise only the currently selected one
		for (int colorIndex = 0; colorIndex < holder.fragment.stockAttrList.size(); colorIndex++) {
			for (int skuIndex = 0; skuIndex < holder.fragment.stockAttrList.get(colorIndex).getListRow().size(); skuIndex++) {
				// Example: with fillAll off, parentPosition 1 and childPosition 2, only row 2 of
				// color 1 ends up checked and every other row is cleared.
				if (holder.fragment.fillAll || (colorIndex == holder.fragment.parentPosition && skuIndex == holder.fragment.childPosition)) {
					holder.fragment.stockAttrList.get(colorIndex).getListRow().get(skuIndex).setCheck(true);
				} else {
					holder.fragment.stockAttrList.get(colorIndex).getListRow().get(skuIndex).setCheck(false);
				}
			}
		}
		PurchaseSkuParentListAdapter adapter = holder.fragment.skuParentAdapter;
		// The flags are updated even if the adapter is still null; only the refresh is skipped.
		if (adapter != null) {
			adapter.updateData(holder.fragment.stockAttrList, holder.fragment.allowNegativeStock);
		}
	}
}
