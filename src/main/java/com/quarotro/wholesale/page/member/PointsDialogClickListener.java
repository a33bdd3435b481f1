/*
 * Handles the two buttons of the points dialog; both first hide the keyboard, then cancel just
 * closes the dialog while confirm checks the entry and sends it.
 */
package com.quarotro.wholesale.page.member;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

// 输入积分的 Dialog - 确定 or 取消的点击回调
class PointsDialogClickListener implements DialogHelper.ViewButtonListener {
  final MemberDetailsFragment fragment;

  PointsDialogClickListener(MemberDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
    switch (v.getId()) {
      case R.id.beta_cancel_button: //取消(关闭软键盘并让弹窗消失)
      {
        fragment.hideKeyboard(dialog.getDialog());
        dialog.dismiss();
      }
      break;
      case R.id.beta_confirm_button: //提交修改(关闭软键盘并让弹窗消失)
      {
        fragment.hideKeyboard(dialog.getDialog());
        String point = fragment.etSearch.getText().toString();
        // An empty entry only shows a toast and leaves the dialog open for another try.
        if (TextUtils.isEmpty(point)) {
          fragment.showCustomToast("请先输入积分");
          return;
        }
        dialog.dismiss();
        // Both ids are parsed as long, so memberId "1024" and input "50" become 1024 and 50; text
        // that is not a whole number makes Long.parseLong throw NumberFormatException.
        fragment.presenter.changeMemberPoints(fragment.context, Long.parseLong(fragment.memberId), Long.parseLong(point));
      }
      break;
      default:
        break;
    }
  }
}
