/*
 * Opens a confirm/cancel notice dialog when a balance record row is tapped, and hands the tapped
 * record to RechargeReceiptListener, which builds and prints its receipt if the user confirms.
 */
package com.quarotro.wholesale.page.member.details;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class BalanceItemClickListener implements BaseItemAdapter.ItemClickListener {
  final BalanceDetailsFragment fragment;

  BalanceItemClickListener(BalanceDetailsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The position indexes the fragment's records list, so that list must stay in the same order
    // as the adapter's rows.
    MemberBalanceDetail.Records records = fragment.records.get(position);
    Log.e("MemberBalanceDetail", records.toString());
    DialogHelper.showThreeFieldNoticeDialog(((FragmentActivity)fragment.context), "充值小票打印", "确认", "取消", new RechargeReceiptListener(this, records));
  }
}
