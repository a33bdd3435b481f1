/*
 * Closes the product purchase dialog on click. It first clears the fragment's dialog views, then
 * hides the keyboard if the dialog has a window, and then dismisses the dialog.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.timmy.tdialog.TDialog;

final class ProdPurchaseDialogDismissClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;
	final TDialog dialog;

	ProdPurchaseDialogDismissClickListener(ProdDialogInitializer holder, TDialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		ProdPurchcseFragment fragment = holder.fragment;
		fragment.clearDialogViews();
		// The keyboard step needs the inner dialog, so it is skipped when getDialog returns null;
		// dismiss still runs.
		if (dialog.getDialog() != null) {
			holder.fragment.hideKeyboard(dialog.getDialog());
		}
		dialog.dismiss();
	}
}
