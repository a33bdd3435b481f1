/*
 * Handles the two buttons of a confirmation dialog raised from the account fragment for a list of
 * products. Cancel hides the keyboard for the dialog window and then closes it. Confirm closes the
 * dialog first and then asks the fragment to remove the modified SKUs of the products given at
 * construction. Any other button id is ignored.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.List;

class SaleAccountDialogListener implements DialogHelper.ViewButtonListener {
    final SaleAccountFragment fragment;
    final List products;

    SaleAccountDialogListener(SaleAccountFragment fragment, List list) {
        this.fragment = fragment;
        products = list;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View button, TDialog dialog) {
        switch (button.getId()) {
            case R.id.beta_cancel_button:
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                fragment.removeModifiedSkus(products);
                break;
        }
    }
}
