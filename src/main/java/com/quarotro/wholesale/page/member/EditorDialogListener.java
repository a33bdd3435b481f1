/*
 * After the member editor dialog reports it has finished, asks the details fragment to reload the
 * member and shows a success toast.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.page.member.dialog.MemberEditorDialog;

class EditorDialogListener implements MemberEditorDialog.OnFinishListener{
  final MemberDetailsFragment fragment;

  EditorDialogListener(MemberDetailsFragment fragment) {
    this.fragment = fragment;
  }

  //编辑成功
  @Override
  public void onFinish() {
    fragment.reloadMemberDetail();
    fragment.showCustomToast("编辑成功");
  }
}
