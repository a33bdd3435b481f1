/*
 * Stores the start date-time picked in a dialog in createStartText and tvCreateTimeStart. A value
 * later than the end shown in tvCreateTimeEnd is refused with a toast.
 */
package com.quarotro.wholesale.page.order;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class OrderListStartDateListener extends DialogUIDateTimeSaveListener {
    final OrderListFragment fragment;

    OrderListStartDateListener(OrderListFragment orderListFragment) {
        super();
        this.fragment = orderListFragment;
    }

    @Override
    public void onSaveSelectedDate(int year, String textValue) {

        try{
            // The picked text and the end label are both parsed with the pattern yyyy-MM-dd
            // HH:mm:ss before they are compared.
            long timeStart = StringUtil.stringToLong(textValue, "yyyy-MM-dd HH:mm:ss");
            long timeStop = StringUtil.stringToLong(this.fragment.tvCreateTimeEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss");
            // Only a strictly later start is refused; a start equal to the end is kept.
            if(timeStart > timeStop){
                this.fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }


        this.fragment.createStartText = textValue;
        this.fragment.tvCreateTimeStart.setText(this.fragment.createStartText);
    }
}
