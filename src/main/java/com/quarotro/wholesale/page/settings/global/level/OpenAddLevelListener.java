/*
 * Add-icon handler of the level list: it posts the notice "AddLevelFragment", which
 * MemberLevelFragment must match exactly to open the add page.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

class OpenAddLevelListener implements View.OnClickListener {
  final LevelHomeFragment fragment;

  OpenAddLevelListener(LevelHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.viewModel.setNotice("AddLevelFragment");
  }
}
