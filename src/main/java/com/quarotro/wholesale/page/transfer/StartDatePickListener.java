/*
 * Date-save callback that rejects a picked start date later than the date in tvDateEnd by showing
 * a toast. Otherwise it stores the date in dateStart, shows it and calls onRefresh.
 */
package com.quarotro.wholesale.page.transfer;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartDatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener
{

	@Override
	public void onSaveSelectedDate(int i, String s)
	{
		try
		{
			if(StringUtil.stringToLong(s, "yyyy-MM-dd") > StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd"))
			{
				fragment.showCustomToast("\u5f00\u59cb\u65e5\u671f\u4e0d\u80fd\u665a\u4e8e\u622a\u6b62\u65e5\u671f");
				return;
			}
		}
		catch(ParseException parseexception)
		{
			// If either date fails to parse, the check is skipped and the picked date is still
			// saved.
			parseexception.printStackTrace();
		}
		fragment.dateStart = s;
		fragment.tvDateStart.setText(fragment.dateStart);
		fragment.onRefresh();
	}

	final TransferGetOrderFragment fragment;

	StartDatePickListener(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
