/*
 * Fills the dialog's bar-code input with the activity's bar-code prefix followed by a style code.
 * The style code comes from the product-code field. If that field is empty, it is made from the
 * pinyin initial of the name's first character plus random digits.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valnono.haide.lib_common.util.StringUtil;

class GenerateBarCodeListener implements View.OnClickListener {
    final BarCodeDialogCallback host;

    GenerateBarCodeListener(BarCodeDialogCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        String etProductCode = host.activity.etProductCode.getText().toString().trim();
        String etName = host.activity.etName.getText().toString().trim();
        // If the name is also empty, pinyin stays empty and appendRandomDigits receives it
        // unchanged.
        if (TextUtils.isEmpty(etProductCode)) {
            String pinyin = "";
            if (!TextUtils.isEmpty(etName)) {
                String etNameFirstWord = etName.substring(0, 1);
                pinyin = ChinesePinyinUtils.getPinyinInitial(etNameFirstWord);
            }

            etProductCode = ChinesePinyinUtils.appendRandomDigits(pinyin);
        }
        // A code that contains Chinese characters stops here with a toast asking for manual entry,
        // and the input is left untouched.
        if (StringUtil.isContainChinese(etProductCode)) {
            host.activity.showCustomToast("款号包含中文，请手动输入条码");
            return;
        }
        EditText barCodeInput = host.activity.stockInput;
        String prefix = host.activity.barCodePrefix;
        ChinesePinyinUtils.unchanged(etProductCode);
        // For example, with prefix P and product code A12, the input shows PA12.
        barCodeInput.setText(prefix + etProductCode);
    }
}
