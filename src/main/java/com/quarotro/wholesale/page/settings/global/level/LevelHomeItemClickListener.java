/*
 * Handles taps inside a level row by its position in LevelHomeFragment.childSettings. The delete
 * button stores that row as selectedSetting and, only for a three-field value, calls
 * checkMemberUpdate with the first field, the level code. Tapping the row itself posts it to the
 * view model, and MemberLevelFragment then opens the modify page.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberLevelSettingBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class LevelHomeItemClickListener implements BaseItemAdapter.ChildClickListener {
  final LevelHomeFragment fragment;

  LevelHomeItemClickListener(LevelHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
    switch (view.getId()){
      case R.id.bt_delete:
      fragment.selectedSetting=fragment.childSettings.get(position);
      String[] values=fragment.selectedSetting.getValue().split(",");
      if(values.length==3){
        fragment.presenter.checkMemberUpdate(fragment.context,values[0]);
      }
      break;
      case
    R.id.member_item:
    MemberLevelSettingBean.ChildSetting childSetting=fragment.childSettings.get(position);
    fragment.viewModel.setChildSetting(childSetting);
    break;
  }
 }
}
