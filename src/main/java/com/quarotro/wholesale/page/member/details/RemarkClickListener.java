/*
 * Shows a row's remark in a one-button dialog when its tv_remark child is tapped.
 * CloseDialogListener dismisses that dialog.
 */
package com.quarotro.wholesale.page.member.details;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class RemarkClickListener implements BaseItemAdapter.ChildClickListener {
  final BalanceDetailsFragment fragment;

  RemarkClickListener(BalanceDetailsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
    // Taps on other child views of the row are ignored.
    if(view.getId() == R.id.tv_remark) {
      MemberBalanceDetail.Records records = fragment.records.get(position);
      // A null or empty remark opens no dialog.
      if(!TextUtils.isEmpty(records.getRemark())) {
        DialogHelper.showOneDialog(((FragmentActivity)fragment.context), records.getRemark(), new CloseDialogListener(this));
      }
    }
  }
}
