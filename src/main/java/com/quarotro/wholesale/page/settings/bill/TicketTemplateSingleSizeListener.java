/*
 * When its button becomes checked and receiptLayout has non-empty settings and parent ids, asks
 * the presenter to check settings with size code "0" and then unchecks the single-size button.
 * Unchecking, a null receiptLayout or an empty id sends nothing.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.text.TextUtils;
import android.widget.CompoundButton;

class TicketTemplateSingleSizeListener implements CompoundButton.OnCheckedChangeListener {
  final TicketTemplateFragment fragment;

  TicketTemplateSingleSizeListener(TicketTemplateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked && this.fragment.receiptLayout != null) {
      if (TextUtils.isEmpty(this.fragment.receiptLayout.getSettingsId()) || TextUtils.isEmpty(this.fragment.receiptLayout.getParentId())) {
        return;
      }
      // The ids come from receiptLayout, so nothing is sent until the fragment holds a layout with
      // both ids filled.
      fragment.presenter.checkSettings(
              fragment.context,
              fragment.receiptLayout.getSettingsId(),
              fragment.receiptLayout.getParentId(),
              "0");
      fragment.rbSingleSize.setChecked(false);
    }
  }
}
