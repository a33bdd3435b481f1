/*
 * Applies a staff member chosen in the search popup. The employee id becomes staffId, the name
 * fills etStaff, and the popup closes.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

final class PurchaseOrderStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
	final PurchcseOrderFragment fragment;

	PurchaseOrderStaffSelectListener(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStaffSelected(StaffItemBean bean) {
		fragment.hideSoftInput();
		fragment.staffId = "" + bean.getEmpId();
		fragment.etStaff.setText(bean.getEmpName());
		// Message 2 with a non-empty staffSearchKey reopens the staff popup, so any queued one is
		// removed before closing it.
		fragment.handler.removeMessages(2);
		PopupWindow window = fragment.staffPopup;
		if (window != null) {
			window.dismiss();
		}
	}
}
