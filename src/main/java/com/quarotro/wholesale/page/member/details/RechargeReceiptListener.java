/*
 * Handles the buttons of the receipt notice dialog. The dialog is dismissed in every case. Only
 * the confirm button goes on to fill the fragment's printParams from the tapped record and from
 * the fragment's member name and points. It then passes that map to printBalance.
 */
package com.quarotro.wholesale.page.member.details;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.HashMap;

class RechargeReceiptListener implements DialogHelper.ViewButtonListener {
  final MemberBalanceDetail.Records records;

  final BalanceItemClickListener owner;

  RechargeReceiptListener(BalanceItemClickListener owner, MemberBalanceDetail.Records records) {
    super();
    this.owner = owner;
    this.records = records;
  }

  @Override
  public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
    // Dismissal comes before the id check, so cancel simply closes the dialog.
    dialog.dismiss();
    if(view.getId() == R.id.beta_confirm_button) {
      owner.fragment.printParams = new HashMap<>();
      // The amount's text must parse as an int, e.g. 1500, before StringUtil.formatAmountFen2Yuan
      // formats it. Text that is not an integer throws NumberFormatException.
      owner.fragment.printParams.put("amount", StringUtil.formatAmountFen2Yuan("" + Integer.parseInt("" + records.getAmount())));
      owner.fragment.printParams.put("memberName", owner.fragment.memberName);
      owner.fragment.printParams.put("payType", records.getRechargeType());
      // The given amount follows the same int parse rule before formatting.
      owner.fragment.printParams.put("present", StringUtil.formatAmountFen2Yuan("" + Integer.parseInt("" + records.getGivenAmount())));
      owner.fragment.printParams.put("employeeName", records.getRechargeEmpName());
      // Keeps the first ten characters of createTime. Shorter text throws
      // StringIndexOutOfBoundsException.
      owner.fragment.printParams.put("makeTime", records.getCreateTime().substring(0, 10));
      owner.fragment.printParams.put("point", String.valueOf(owner.fragment.memberPoints));
      // totalAmount goes to the formatter without the int parse used above.
      owner.fragment.printParams.put("balance", StringUtil.formatAmountFen2Yuan("" + records.getTotalAmount()));
      BalanceDetailsFragment fragment = owner.fragment;
      // The map passed here is the same one now held in the fragment's printParams.
      fragment.printBalance(fragment.printParams);
    }
  }
}
