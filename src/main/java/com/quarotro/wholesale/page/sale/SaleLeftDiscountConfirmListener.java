/*
 * Handles the two buttons of the per-line discount dialog in the sale list. Cancel hides the
 * keyboard and closes the dialog. Confirm checks that the discount and sale price fields both have
 * text, writes the discount into the product at position, also writes the price when the product's
 * priceType is 0, and publishes the list again through productListLive. The edtDiscount and
 * edtSalePrice references on the fragment are used by this listener and then set to null.
 */
package com.quarotro.wholesale.page.sale;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class SaleLeftDiscountConfirmListener implements DialogHelper.ViewButtonListener {
    SaleLeftDiscountConfirmListener(SaleLeftFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
        switch(view.getId()) {
            case R.id.beta_cancel_button:
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // An empty discount only shows a toast and leaves the dialog open; nothing is
                // written.
                if (TextUtils.isEmpty(fragment.edtDiscount.getText().toString())) {
                    fragment.showCustomToast(fragment.getString(R.string.hint_input_discout));
                } else {
                    // The sale price must be filled in even for products whose priceType is not 0,
                    // although only priceType 0 uses it.
                    if (TextUtils.isEmpty(fragment.edtSalePrice.getText().toString())) {
                        fragment.showCustomToast(fragment.getString(R.string.hint_input_discout_amount));
                        return;
                    }

                    // The keyboard is hidden while the dialog is still showing, and the dialog is
                    // then dismissed before the values are applied.
                    fragment.hideKeyboard(dialog.getDialog());
                    dialog.dismiss();
                    double normalDiscount = MoneyUtils.parseAmount(fragment.edtDiscount.getText().toString());
                    // The discount is stored as a long scaled by 100. For example, an input of 8.5
                    // gives 850; the cast to long drops any fraction left after the multiply.
                    fragment.selectedProducts.get(this.position).setDiscountRate((long) MoneyUtils.multiply(normalDiscount, 100.0));
                    fragment.selectedProducts.get(this.position).setDiscountChange(1);
                    if (fragment.selectedProducts.get(this.position).getPriceType() == 0L) {
                        // The price is scaled by 100 in the same way, so 12.3 gives 1230 units.
                        long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(fragment.edtSalePrice.getText().toString()), 100.0);
                        fragment.selectedProducts.get(this.position).setPrice(price);
                    }

                    // Setting the same list back into the LiveData is what tells its observers to
                    // redraw after the item was changed in place.
                    fragment.productListLive.setValue(fragment.selectedProducts);
                    // Both edit-text references are cleared once they have been applied, so they
                    // must be set again before this listener runs another confirm.
                    fragment.edtDiscount = null;
                    fragment.edtSalePrice = null;
                }
                break;
        }
    }

    final SaleLeftFragment fragment;
    final int position;
}
