/*
 * Builds the bar-code grid for the activity's style code and refreshes the dialog list. The code
 * is taken from the product-code field when that field has text. Otherwise a productCode already
 * stored on the activity is reused, or a new one is made from the pinyin initial of the name's
 * first character plus random digits and stored there.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;

import com.valnono.haide.lib_common.util.StringUtil;

class SignBarCodeListener implements View.OnClickListener {
    final BarCodeDialogCallback host;

    SignBarCodeListener(BarCodeDialogCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        String etName = host.activity.etName.getText().toString().trim();
        if (TextUtils.isEmpty(host.activity.etProductCode.getText().toString().trim())) {
            // Because the generated code is kept on the activity, repeat clicks with an empty
            // field reuse the same code instead of drawing new random digits.
            if (TextUtils.isEmpty(host.activity.productCode)) {
                if (!TextUtils.isEmpty(etName)) {
                    String etNameFirstWord = etName.substring(0, 1);
                    host.activity.productCode = ChinesePinyinUtils.appendRandomDigits(ChinesePinyinUtils.getPinyinInitial(etNameFirstWord));
                } else {
                    host.activity.productCode = ChinesePinyinUtils.appendRandomDigits("");
                }
            }
        } else {
            // Text in the field always replaces whatever code was stored before.
            host.activity.productCode = host.activity.etProductCode.getText().toString().trim();
        }
        // A code containing Chinese characters shows a toast and stops before the grid is built.
        if (StringUtil.isContainChinese(host.activity.productCode)) {
            host.activity.showCustomToast("款号包含中文，请手动输入条码");
            return;
        }

        host.activity.buildBarCodeGrid(false, host.activity.productCode);
        // The list is refreshed only after buildBarCodeGrid has run for the current code.
        host.activity.refreshBarCodeList(false);
    }
}
