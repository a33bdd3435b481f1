/*
 * Prepares the product type popup of the purchase detail list. On show, it stores the popup's
 * recycler on the fragment and fills it if types are loaded. On dismiss, it unchecks tvPayType.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

final class PurchaseDetialPopupCallback implements DialogHelper.PopupListener {
	final PurchaseDetialListFragment fragment;

	PurchaseDetialPopupCallback(PurchaseDetialListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShow(EasyPopup popup) {
		fragment.prodTypeRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
		List<FliterItemBean> list = fragment.prodTypeList;
		// With a null or empty prodTypeList, the recycler is stored but left unfilled, so
		// setupProdTypeList runs only when there are items to show.
		if (list != null && list.size() > 0) {
			fragment.setupProdTypeList(popup);
		}
	}

	@Override
	public void onDismiss() {
		fragment.tvPayType.setChecked(false);
	}
}
