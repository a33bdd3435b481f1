/*
 * Lets the coupon switch control the coupon price field. Turning the switch on focuses and enables
 * the field; turning it off empties and disables it.
 */
package com.quarotro.wholesale.page.sale;

import android.widget.CompoundButton;

class SaleAccountCouponSwitchListener implements CompoundButton.OnCheckedChangeListener {
    SaleAccountCouponSwitchListener(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // The field is emptied when it is switched off, so no coupon amount is left behind in
            // a disabled field.
            fragment.etCouponPrice.setText("");
        } else {
            fragment.etCouponPrice.requestFocus();
        }

        fragment.etCouponPrice.setEnabled(isChecked);
    }

    final SaleAccountFragment fragment;
}
