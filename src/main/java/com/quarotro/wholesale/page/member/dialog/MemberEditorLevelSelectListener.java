/*
 * Applies a tap in the member-level list by highlighting the row, storing that level's id and name
 * on the member editor dialog, and then closing the popup.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class MemberEditorLevelSelectListener implements BaseItemAdapter.ItemClickListener {
  final MemberEditorDialog dialog;

  MemberEditorLevelSelectListener(MemberEditorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(View view, int position) {
    this.dialog.levelAdapter.selectPosition(position);
    // The position must index memberLevels in the same order as the adapter's rows.
    MemberOptionBean bean = this.dialog.memberLevels.get(position);
    this.dialog.memberLevelId = bean.getId();
    this.dialog.tvMemberLevel.setText(bean.getName());
    this.dialog.levelPopup.dismiss();
  }
}
