/*
 * Fills the single-item discount dialog for one selected product of the left sale fragment. It
 * binds the discount-rate and sale-price fields into the fragment, limits both to two decimals,
 * attaches a text watcher to each, and pre-fills one field. A product with price type 1 gets the
 * rate field enabled and filled. Every other price type gets the price field, showing the stored
 * price converted from fen to yuan.
 */
package com.quarotro.wholesale.page.sale;

import android.text.InputFilter;
import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.widget.ClearEditText;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.DecimalFormat;

class DiscountInputDialogBinder implements DialogHelper.ButtonListener {
    final SaleLeftFragment fragment;
    final int position;

    DiscountInputDialogBinder(SaleLeftFragment sale, int position) {
        this.fragment = sale;
        this.position = position;
    }

    @Override
    public void onBind(BindViewHolder viewHolder) {
        fragment.edtDiscount = (ClearEditText) viewHolder.bindView.findViewById(R.id.et_discout);
        fragment.edtSalePrice = (ClearEditText) viewHolder.bindView.findViewById(R.id.et_discout_price);
        fragment.edtDiscount.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        fragment.edtSalePrice.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        // Each watcher gets its own one-element array, so it can write a flag that is shared by
        // reference.
        boolean[] flagsA = new boolean[]{true};
        boolean[] flagsB = new boolean[]{true};
        fragment.edtDiscount.addTextChangedListener(new DiscountRateTextWatcher(this, flagsA));
        fragment.edtSalePrice.addTextChangedListener(new DiscountPriceTextWatcher(this, flagsB));
        EditText target;
        String value;
        if ((fragment.selectedProducts.get(position).getPriceType() == 1)){
            fragment.setEditTextEnabled(fragment.edtDiscount, true);
            fragment.edtDiscount.setSelection(fragment.edtDiscount.getText().toString().length());
            fragment.edtDiscount.setClearIconVisible(true);
            // The member factor stays 1 without a member; with one it is memberDiscount/100, e.g.
            // 95 gives 0.95.
            double member = 1;
            double rate = fragment.selectedProducts.get(position).getDiscountRate();
            if (fragment.member != null) {
                member = MoneyUtils.divide(fragment.member.getMemberDiscount(), 100);
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Unless discountChange is 1, the shown rate is derived from the product rate and the
            // member factor; when it is 1, the stored rate is shown as is.
            if (fragment.selectedProducts.get(position).getDiscountChange() != 1) {
                // With discountSetting on, the rate is multiplied by the member factor: rate 90
                // and factor 0.95 give 85.50.
                if (fragment.discountSetting) {
                    double discount = fragment.selectedProducts.get(position).getDiscountRate();
                    // A zero rate writes "0" and returns at once, skipping the final setText on
                    // target; the two branches below do the same.
                    if (rate == 0) {
                        fragment.edtDiscount.setText("0");
                        return;
                    }
                    target = fragment.edtDiscount;
                    value = MoneyUtils.multiply(discount, member) + "";
                    value = decimalFormat.format(Double.parseDouble(value)) + "";
                } else {
                    // With discountSetting off, the rate as a fraction is capped at the member
                    // factor and scaled back to percent: rate 98 with factor 0.95 gives 0.95,
                    // shown as 95.00.
                    double discountRate = MoneyUtils.divide(fragment.selectedProducts.get(position).getDiscountRate(), 100);
                    if (discountRate > member) {
                        discountRate = member;
                    }
                    if (rate == 0) {
                        fragment.edtDiscount.setText("0");
                        return;
                    }
                    target = fragment.edtDiscount;
                    value = MoneyUtils.multiply(discountRate, 100) + "";
                    value = decimalFormat.format(Double.parseDouble(value)) + "";
                }
            } else {
                if (rate == 0) {
                    fragment.edtDiscount.setText("0");
                    return;
                }
                target = fragment.edtDiscount;
                value = decimalFormat.format(rate) + "";
            }
        } else {
            // Any price type other than 1 enables the price field instead and shows getPrice
            // formatted by formatAmountFen2Yuan.
            fragment.setEditTextEnabled(fragment.edtSalePrice, true);
            target = fragment.edtSalePrice;
            value = StringUtil.formatAmountFen2Yuan("" + fragment.selectedProducts.get(position).getPrice());
        }
        target.setText(value);
    }

    @Override
    public void onDismiss() {}
}
