/*
 * Handles an end date picked in the date dialog. It parses the value and the start date shown in
 * the fragment with the same yyyy-MM-dd pattern, rejects an end before the start with a toast, and
 * otherwise stores and shows the value.
 */
package com.quarotro.wholesale.page.purchase;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

final class DateEndPickerListener extends DialogUIDateTimeSaveListener {
	final PurchaseDetialListFragment fragment;

	DateEndPickerListener(PurchaseDetialListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSaveSelectedDate(int index, String value) {
		try {
			long currentTime = StringUtil.stringToLong(value, "yyyy-MM-dd");
			long startTime = StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd");
			// Equal dates pass this check, so a one-day range is allowed.
			if (currentTime < startTime) {
				fragment.showCustomToast("截止日期不能早于开始日期");
				return;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		fragment.endDate = value;
		fragment.tvDateEnd.setText(fragment.endDate);
	}
}
