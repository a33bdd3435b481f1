/*
 * Confirm action of the level delete dialog: deletes the level that LevelHomeItemClickListener
 * stored in selectedSetting, using its settings id and parent id, and LevelHomeFragment handles
 * the reply.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

import com.quarotro.wholesale.page.commodity.dialog.AttrDeleteDialog;

class DeleteConfirmListener implements AttrDeleteDialog.ConfirmListener {
  final LevelHomeFragment fragment;

  DeleteConfirmListener(LevelHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.presenter.deleteSettings(fragment.context,fragment.selectedSetting.getSettingsId(),fragment.selectedSetting.getParentId(),1);
  }
}
