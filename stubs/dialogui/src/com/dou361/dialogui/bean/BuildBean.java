/*
 * Small stand-in for DialogUI (com.dou361.dialogui:jjdxm-dialogui 1.0.3), written from the app's
 * calls: the prepared dialog; show() builds the date picker (number wheels and 取消/确定 buttons,
 * made in code) and shows it.
 */
package com.dou361.dialogui.bean;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds the settings that showDatePick fills in. show() builds a dialog in code with a title and
 * NumberPicker wheels chosen by dateType: year and month always, day unless the type is 0, hour
 * and minute from 2, and seconds from 3. The wheels start at date, or at the current time when
 * date is 0 or less. Changing year or month resets the day wheel's maximum to that month's length,
 * and 确定 passes getSelectedDate() and tag to the listener. getSelectedDate reads the wheels that
 * show() creates, so it works only after show().
 */
public class BuildBean {

    public Context mContext;
    public int gravity = Gravity.CENTER;
    public String dateTitle;
    public long date;
    public int dateType = 1;
    public int tag;
    public boolean cancelable = true;
    public boolean outsideTouchable = true;
    public DialogUIDateTimeSaveListener dateTimeListener;
    public Dialog dialog;

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private NumberPicker second;

    /**
     * Shows the date picker and returns its dialog. 确定 hands the picked date to the listener
     * and closes the dialog; 取消 only closes it.
     */
    public Dialog show() {
        final Dialog dialog = new Dialog(mContext);
        this.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);

        Calendar calendar = Calendar.getInstance();
        if (date > 0) {
            calendar.setTimeInMillis(date);
        }

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(mContext);
        titleView.setText(dateTitle);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(wheels, 1900, 2100, calendar.get(Calendar.YEAR));
        month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
        if (dateType != 0) {
            day = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener daysOfMonth = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(year.getValue(), month.getValue() - 1, 1);
                    day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            year.setOnValueChangedListener(daysOfMonth);
            month.setOnValueChangedListener(daysOfMonth);
        }
        if (dateType >= 2) {
            hour = wheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
            minute = wheel(wheels, 0, 59, calendar.get(Calendar.MINUTE));
        }
        if (dateType >= 3) {
            second = wheel(wheels, 0, 59, calendar.get(Calendar.SECOND));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        Button ok = new Button(mContext);
        ok.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateTimeListener != null) {
                    dateTimeListener.onSaveSelectedDate(tag, getSelectedDate());
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        dialog.show();
        return dialog;
    }

    /**
     * The date on the wheels, formatted after the date type: yyyy-MM, yyyy-MM-dd,
     * yyyy-MM-dd HH:mm or yyyy-MM-dd HH:mm:ss.
     */
    public String getSelectedDate() {
        List<Object> values = new ArrayList<>();
        StringBuilder format = new StringBuilder("%04d-%02d");
        values.add(year.getValue());
        values.add(month.getValue());
        if (day != null) {
            format.append("-%02d");
            values.add(Math.min(day.getValue(), day.getMaxValue()));
        }
        if (hour != null) {
            format.append(" %02d:%02d");
            values.add(hour.getValue());
            values.add(minute.getValue());
        }
        if (second != null) {
            format.append(":%02d");
            values.add(second.getValue());
        }
        return String.format(Locale.US, format.toString(), values.toArray());
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
