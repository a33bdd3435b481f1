/*
 * Date-save callback that rejects a picked end date earlier than the date in tvDateStart by
 * showing a toast. Otherwise it stores the date in dateEnd, shows it and calls onRefresh.
 */
package com.quarotro.wholesale.page.transfer;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndDatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener
{

	@Override
	public void onSaveSelectedDate(int i, String s)
	{
		try
		{
			if(StringUtil.stringToLong(s, "yyyy-MM-dd") < StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd"))
			{
				fragment.showCustomToast("\u622a\u6b62\u65e5\u671f\u4e0d\u80fd\u65e9\u4e8e\u5f00\u59cb\u65e5\u671f");
				return;
			}
		}
		catch(ParseException parseexception)
		{
			// If either date fails to parse, the check is skipped and the picked date is still
			// saved.
			parseexception.printStackTrace();
		}
		fragment.dateEnd = s;
		fragment.tvDateEnd.setText(fragment.dateEnd);
		fragment.onRefresh();
	}

	final TransferGetOrderFragment fragment;

	EndDatePickListener(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
