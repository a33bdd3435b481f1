/*
 * Watches the discount field. While the field has focus, an edit that pushes the value above 10000
 * loses its last character. Otherwise the parsed value, or 100 for empty text, goes to
 * fragment.ignoreAmount.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;

class DiscountTextWatcher implements TextWatcher {
    final boolean[] firstInput;
    final DiscountDialogBinder owner;

    DiscountTextWatcher(DiscountDialogBinder owner, boolean[] firstInput) {

        this.owner = owner;
        this.firstInput = firstInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Changes made while the field lacks focus are ignored.
        if (!owner.fragment.edtDiscount.isFocused()) {
            return;
        }
        try {
            //折扣超过10000时删除最后输入的字符
            if (s.length() > 0 && MoneyUtils.parseAmount(s.toString()) > 10000) {
                // setText re-enters onTextChanged. For example, typing 5 after 10000 gives 100005,
                // which is trimmed to 10000; that value then passes the check and reaches
                // ignoreAmount.
                owner.fragment.edtDiscount.setText(s.toString().substring(0, s.toString().length() - 1));
                owner.fragment.edtDiscount.setSelection(owner.fragment.edtDiscount.getText().toString().length());
                return;
            }
        } catch (NumberFormatException e) {
            // Text that cannot be parsed is logged, and ignoreAmount is not called for that edit.
            e.printStackTrace();
            return;
        }

        firstInput[0] = false;
        double discount = 100;
        if (s.length() > 0) {
            discount = MoneyUtils.parseAmount(s.toString());
        }
        owner.fragment.ignoreAmount(discount);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
