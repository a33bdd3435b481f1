/*
 * Maps the checked payment radio button to a numeric payType code on the account fragment: rb_cash
 * gives 1, rb_pay_by_card 2, rb_we_chat 4, rb_alipay 5 and rb_yue 6.
 */
package com.quarotro.wholesale.page.returns;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ReturnAccountFragment fragment;

    PayTypeCheckListener(ReturnAccountFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves payType as it was,
        // and no branch here sets code 3.
        switch (checkedId) {
            case R.id.rb_cash:
                fragment.payType = 1;
                break;
            case R.id.rb_pay_by_card:
                fragment.payType = 2;
                break;
            case R.id.rb_we_chat:
                fragment.payType = 4;
                break;
            case R.id.rb_alipay:
                fragment.payType = 5;
                break;
            case R.id.rb_yue:
                fragment.payType = 6;
                break;
        }
    }
}
