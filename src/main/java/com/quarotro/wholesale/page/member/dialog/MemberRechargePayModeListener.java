/*
 * Stores a payType code on the recharge dialog for whichever payment radio button in the group
 * becomes checked.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class MemberRechargePayModeListener implements RadioGroup.OnCheckedChangeListener {
  final MemberRechargeDialog dialog;

  MemberRechargePayModeListener(MemberRechargeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The codes do not follow button order: scan maps to 7, and no button here yields 3 or 6.
    switch (checkedId) {
      // 现金
      case R.id.rb_cash:
        dialog.payType = 1;
        break;
      // 刷卡
      case R.id.rb_pay_by_card:
        dialog.payType = 2;
        break;
      // 扫码
      case R.id.rb_scan:
        dialog.payType = 7;
        break;
      // 微信
      case R.id.rb_we_chat:
        dialog.payType = 4;
        break;
      // 支付宝
      case R.id.rb_alipay:
        dialog.payType = 5;
        break;
      // Any other id, including -1 when the group is cleared, leaves payType at its last value.
      default:
    }
  }
}
