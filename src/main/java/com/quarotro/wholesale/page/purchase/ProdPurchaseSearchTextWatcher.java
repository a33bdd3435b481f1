package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.PopupWindow;

final class ProdPurchaseSearchTextWatcher implements TextWatcher {
	final ProdDialogInitializer holder;

	ProdPurchaseSearchTextWatcher(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// Non-empty text searches at once with no delay. Empty text only closes the result popup.
		// searchByInput runs in both cases.
		if (s.length() > 0) {
			holder.fragment.showProdTopPopup(holder.fragment.etDeposit);
		} else if (s.length() == 0) {
			PopupWindow popup = holder.fragment.prodTopPopup;
			if (popup != null) {
				popup.dismiss();
			}
		}
		holder.fragment.searchByInput(holder.fragment.etDeposit);
	}
}
