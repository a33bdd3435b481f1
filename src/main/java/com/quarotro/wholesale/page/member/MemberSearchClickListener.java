/*
 * Applies a member picked from the search popup: it stores the name, fills the member box, closes
 * the popup and then calls onPopupItemSelected.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class MemberSearchClickListener implements BaseItemAdapter.ItemClickListener {
  final MemberManagementFragment fragment;

  MemberSearchClickListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    MemberSearchBean bean = fragment.searchResults.get(position);
    fragment.memberName = bean.getMemberName();
    fragment.etMember.setText(fragment.memberName);
    // This runs after setText, so a message 1 queued while the text was being set is dropped too.
    fragment.handler.removeMessages(1);
    fragment.memberPopup.dismiss();

    fragment.onPopupItemSelected();
  }
}
