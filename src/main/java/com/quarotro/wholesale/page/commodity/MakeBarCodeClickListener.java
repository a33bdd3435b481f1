/*
 * Generates a bar code into the bar code dialog's input field. The product code comes from the
 * screen's code field, or, when that is empty, from a generated value. The stored prefix is then
 * put in front of the code.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valnono.haide.lib_common.util.StringUtil;

class MakeBarCodeClickListener implements View.OnClickListener {
    final BarCodeDialogListener owner;

    MakeBarCodeClickListener(BarCodeDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so a code of only spaces counts as empty.
        String etCode = this.owner.activity.etProductCode.getText().toString().trim();
        String name = this.owner.activity.etName.getText().toString().trim();
        if (TextUtils.isEmpty(etCode)) {
            // The fallback takes the pinyin initial of the name's first character; an empty name
            // passes "" to appendRandomDigits.
            etCode = ChinesePinyinUtils.appendRandomDigits(TextUtils.isEmpty(name) ? "" : ChinesePinyinUtils.getPinyinInitial(name.substring(0, 1)));
        }
        // A code that still holds Chinese text stops the generation with a toast, and the input
        // field keeps its old content.
        if (StringUtil.isContainChinese(etCode)) {
            this.owner.activity.showCustomToast("款号包含中文，请手动输入条码");
            return;
        }
        // The prefix is kept on the activity, so it stays available after this click.
        this.owner.activity.barCodePrefix = ChinesePinyinUtils.randomThreeDigits();
        EditText editText = this.owner.activity.etInput;
        StringBuilder append = new StringBuilder().append(this.owner.activity.barCodePrefix);
        ChinesePinyinUtils.unchanged(etCode);
        // If the prefix is "123" and the code "AB01", the field shows "123AB01".
        editText.setText(append.append(etCode).toString());
    }
}
