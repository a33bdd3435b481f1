/*
 * Stores the end date-time picked in a dialog in createEndText and tvCreateTimeEnd. A value
 * earlier than the start shown in tvCreateTimeStart is refused with a toast.
 */
package com.quarotro.wholesale.page.order;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class OrderListEndDateListener extends DialogUIDateTimeSaveListener {
    final OrderListFragment fragment;

    OrderListEndDateListener(OrderListFragment orderListFragment) {
        super();
        this.fragment = orderListFragment;
    }

    @Override
    public void onSaveSelectedDate(int year, String textValue) {
        try{
            // Both the picked text and the start label are parsed with the pattern yyyy-MM-dd
            // HH:mm:ss before they are compared.
            long timeStart = StringUtil.stringToLong(textValue, "yyyy-MM-dd HH:mm:ss");
            long timeStop = StringUtil.stringToLong(this.fragment.tvCreateTimeStart.getText().toString(), "yyyy-MM-dd HH:mm:ss");

            // Only a strictly earlier value is refused; an end equal to the start is kept.
            if(timeStart < timeStop){
                this.fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        this.fragment.createEndText = textValue;
        this.fragment.tvCreateTimeEnd.setText(this.fragment.createEndText);
    }
}
