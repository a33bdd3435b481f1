/*
 * Fills the points dialog when it is bound: the current-points label and the input box are stored
 * on the details fragment, and the label gets the member's total points.
 */
package com.quarotro.wholesale.page.member;

import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.widget.ClearEditText;
import com.timmy.tdialog.base.BindViewHolder;

// 输入积分的 Dialog
class PointsDialogBindListener implements DialogHelper.ButtonListener {
  final MemberDetailsFragment fragment;

  PointsDialogBindListener(MemberDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBind(BindViewHolder holder) {
    // These fields must be set before the confirm button runs, because PointsDialogClickListener
    // reads the entered points from etSearch.
    fragment.tvLabel = (TextView) holder.bindView.findViewById(R.id.tv_point_curret);
    fragment.etSearch = (ClearEditText) holder.bindView.findViewById(R.id.et_point);
    if (fragment.memberDetail != null) {
      fragment.tvLabel.setText("" + fragment.memberDetail.getTotalPoints());
    }
  }

  @Override
  public void onDismiss() {
  }
}
