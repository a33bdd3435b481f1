/*
 * Watches the sale-price field of the discount dialog. It trims entries above the product's retail
 * price, and sends every other edit to the fragment's updatePriceFields for this row with a rate
 * of 100.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;

class DiscountPriceTextWatcher implements TextWatcher {

    final DiscountInputDialogBinder outer;
    final boolean[] flags;

    DiscountPriceTextWatcher(DiscountInputDialogBinder outer, boolean[] flags) {
        this.outer = outer;
        this.flags = flags;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Text changes made while the field lacks focus, such as the dialog's pre-fill, are
        // ignored here.
        if (!outer.fragment.edtSalePrice.isFocused()) {
            return;
        }
        try {
            // The typed yuan are scaled to fen and compared with the retail price (fen). A price
            // above retail loses its last character: with retail 59.9, "60" gives 6000 > 5990 and
            // leaves "6".
            if (charSequence.length() > 0
                    && MoneyUtils.multiply(MoneyUtils.parseAmount(charSequence.toString()), 100)
                    > outer.fragment.selectedProducts.get(outer.position).getRetailPrice()) {
                // This setText re-enters the watcher with the shortened text, which is checked
                // again; the return keeps the rejected text from reaching the price update.
                outer.fragment.edtSalePrice.setText(charSequence.toString().substring(0, charSequence.toString().length() - 1));
                int position = outer.fragment.edtSalePrice.getText().toString().length();
                outer.fragment.edtSalePrice.setSelection(position);
                return;
            }
        } catch (NumberFormatException e) {
            // A NumberFormatException during the check is only logged, and the update below still
            // runs.
            e.printStackTrace();
        }
        flags[0] = false;
        if (charSequence.length() <= 0) {
            // Clearing the price resets the rate field to "100.0"; the rate watcher ignores this
            // because that field is unfocused while this one has focus.
            outer.fragment.edtDiscount.setText(100.0 + "");
        }
        // On this path the rate handed over is 100, whatever price was typed.
        double discountRate = 100;
        outer.fragment.updatePriceFields(outer.position, discountRate);
    }


    @Override
    public void afterTextChanged(Editable editable) {}
}
