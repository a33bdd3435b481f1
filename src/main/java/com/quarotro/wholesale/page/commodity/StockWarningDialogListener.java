/*
 * Handles the cancel and confirm buttons of the inventory warning dialog. Confirm reads the
 * maximum and minimum stock inputs from the fragment and checks two things, each with its own
 * toast: each value must be empty or a whole number, and the minimum must not exceed the maximum.
 * If both checks pass, it closes the dialog and asks for confirmation, handing minStock and
 * maxStock to StockUpdateConfirmClickListener. Cancel only hides the keyboard and closes the
 * dialog.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class StockWarningDialogListener implements DialogHelper.ViewButtonListener {
    final StockButtonClickListener stockListener;

    StockWarningDialogListener(StockButtonClickListener stockListener) {
        this.stockListener = stockListener;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                this.stockListener.owner.fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                return;
            case R.id.beta_confirm_button:
                this.stockListener.owner.fragment.hideKeyboard(dialog.getDialog());
                String maxStock = this.stockListener.owner.fragment.etMaxStock.getText().toString();
                String minStock = this.stockListener.owner.fragment.etMinStock.getText().toString();
                // A lone sign is caught first, and text that Long.parseLong rejects, including
                // values beyond the long range, gets the same hint_stock toast. Example: "12a" or
                // "-" fails here.
                if (maxStock.equals("-") || maxStock.equals("+") || minStock.equals("-") || minStock.equals("+") || !isEmptyOrLong(maxStock) || !isEmptyOrLong(minStock)) {
                    ProductOverviewFragment productOverviewFragment = this.stockListener.owner.fragment;
                    productOverviewFragment.showCustomToast(productOverviewFragment.getString(R.string.hint_stock));
                    return;
                } else if (!TextUtils.isEmpty(minStock) && !TextUtils.isEmpty(maxStock) && Long.parseLong(minStock) > Long.parseLong(maxStock)) {
                    ProductOverviewFragment productOverviewFragment = this.stockListener.owner.fragment;
                    productOverviewFragment.showCustomToast(productOverviewFragment.getString(R.string.hint_stock_small));
                    return;
                } else {
                    dialog.dismiss();
                    // Both values go on as the typed strings, and either may be empty.
                    DialogHelper.showNoticeDialog(this.stockListener.owner.fragment.getActivity(), this.stockListener.owner.fragment.getString(R.string.suce_bcp_stock), new StockUpdateConfirmClickListener(this, minStock, maxStock));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * True for a null or empty string or one that parses as a long, such as "-7"; false for "3.5"
     * or "99999999999999999999".
     */
    private static boolean isEmptyOrLong(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        try {
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
