/*
 * Marks the tapped clerk row as selected in the recharge dialog's clerk adapter; unlike the
 * employee pickers, it copies no id or name onto the dialog.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class MemberRechargeItemClickListener implements BaseItemAdapter.ItemClickListener {
  final MemberRechargeDialog dialog;

  MemberRechargeItemClickListener(MemberRechargeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(View view, int position) {
    this.dialog.clerkAdapter.selectPosition(position);
  }
}
