/*
 * Applies a level chosen in the level popup: it marks the row as selected, stores the level id
 * used to filter the list, shows the level name in the level box and closes the popup.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class MemberLevelSelectListener implements BaseItemAdapter.ItemClickListener {
  final MemberManagementFragment fragment;

  MemberLevelSelectListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.optionAdapter.setSelectedPosition(position);
    // The position indexes optionList directly, so the list must be in the adapter's row order.
    MemberOptionBean memberLevel = fragment.optionList.get(position);

    fragment.levelId = "";
    // id 为 -1 时不按等级筛选
    if (memberLevel.getId() == -1) {
      fragment.levelId = "";
    } else {
      // The level id is stored as text in levelId, e.g. 3 becomes "3".
      fragment.levelId = "" + memberLevel.getId();
    }
    fragment.tvMemberLevel.setText(memberLevel.getName());

    fragment.optionPopup.dismiss();
  }
}
