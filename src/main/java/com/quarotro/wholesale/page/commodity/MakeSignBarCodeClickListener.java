/*
 * Builds bar codes for the product's stock attributes from the bar code dialog. The product code
 * is derived in the same way as for the single bar code button, and a code with Chinese text is
 * rejected with a toast. An accepted code is passed to the activity, which builds the stock
 * attributes and then redraws the bar code list.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;

import com.valnono.haide.lib_common.util.StringUtil;

class MakeSignBarCodeClickListener implements View.OnClickListener {
    final BarCodeDialogListener owner;

    MakeSignBarCodeClickListener(BarCodeDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String etCode = this.owner.activity.etProductCode.getText().toString().trim();
        String name = this.owner.activity.etName.getText().toString().trim();
        if (TextUtils.isEmpty(etCode)) {
            etCode = ChinesePinyinUtils.appendRandomDigits(TextUtils.isEmpty(name) ? "" : ChinesePinyinUtils.getPinyinInitial(name.substring(0, 1)));
        }
        if (StringUtil.isContainChinese(etCode)) {
            this.owner.activity.showCustomToast("款号包含中文，请手动输入条码");
            return;
        }
        // The attributes must be built before the list is refreshed, so the list shows the new
        // codes.
        this.owner.activity.buildStockAttrs(false, etCode);
        this.owner.activity.refreshBarCodeList(false);
    }
}
