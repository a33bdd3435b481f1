/*
 * Turns the checked payment radio button into the fragment's payType code, a string from "1" to
 * "5" in the order the cases are listed, kept as text rather than a number.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class ProdPayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ProdPurchcseFragment fragment;

    ProdPayTypeCheckedListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves payType unchanged.
        switch (checkedId) {
            case R.id.rb_pay_carsh:
                fragment.payType = "1";
                break;
            case R.id.rb_pay_card:
                fragment.payType = "2";
                break;
            case R.id.rb_pay_hui:
                fragment.payType = "3";
                break;
            case R.id.rb_pay_wechart:
                fragment.payType = "4";
                break;
            case R.id.rb_pay_ali:
                fragment.payType = "5";
                break;
        }
    }
}
