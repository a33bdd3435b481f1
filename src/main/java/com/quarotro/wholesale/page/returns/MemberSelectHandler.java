/*
 * Applies a member picked from the search list to the return fragment: stores it, publishes it
 * through memberData, shows "name(mobile)" in the search box and closes the popup.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.page.sale.adapter.SearchMemberListAdapter;

class MemberSelectHandler implements SearchMemberListAdapter.OnMemberClickListener {
	final ReturnLeftFragment fragment;

	MemberSelectHandler(ReturnLeftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(MemberDataBean bean) {
		// The keyboard is hidden before selectedMember is replaced.
		fragment.hideKeyboard();
		fragment.selectedMember = bean;
		fragment.memberData.setValue(bean);
		fragment.edtMemberSearch.setText(bean.getMemberName() + "(" + bean.getMobile() + ")");
		// This runs after setText, so a message 1 queued while the text was being set is removed
		// as well.
		fragment.handler.removeMessages(1);
		if (fragment.popupWindow != null) {
			fragment.popupWindow.dismiss();
		}
	}
}
