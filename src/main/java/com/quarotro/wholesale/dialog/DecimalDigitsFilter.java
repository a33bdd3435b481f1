package com.quarotro.wholesale.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Once dest holds maxDecimals digits after the point, new input after the point is dropped. Returning null keeps
 * the source as typed.
 */
public class DecimalDigitsFilter implements InputFilter {

    int maxDecimals;

    public DecimalDigitsFilter(int decimals){
        maxDecimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 内容为空时输入小数点，自动补 0
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        if (splitArray.length > 1) {
            String dotValue = splitArray[1];
            // 小数位已满，拒绝输入
            if (dotValue.length() == maxDecimals && dstart > dValue.indexOf('.')) {
                return "";
            }
        }
        return null; // 继续保持原有的内容
    }
}
