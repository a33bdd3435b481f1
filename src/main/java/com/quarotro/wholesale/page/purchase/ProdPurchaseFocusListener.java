/*
 * Shows the given icon while the watched view has focus and hides it again when focus leaves.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.ImageView;

final class ProdPurchaseFocusListener implements View.OnFocusChangeListener {
	final ProdDialogInitializer holder;
	final ImageView icon;

	ProdPurchaseFocusListener(ProdDialogInitializer holder, ImageView view) {
		this.holder = holder;
		this.icon = view;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			icon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
			// focus moves.
			icon.setVisibility(View.INVISIBLE);
		}
	}
}
