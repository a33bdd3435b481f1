/*
 * Turns a checkbox toggle into a settings update: checked sends "1" and unchecked sends "0",
 * submitted through the fragment's presenter for the discount setting the fragment currently
 * holds.
 */
package com.quarotro.wholesale.page.settings.global;

import android.text.TextUtils;
import android.widget.CompoundButton;

class DiscountCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DiscountSettingsFragment fragment;

    DiscountCheckedListener(DiscountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        String value;
        if (isChecked){
            value = "1";
        }else {
            value = "0";
        }
        // Nothing is sent until the view model has delivered a discount setting with a non-empty
        // id, and the parent id is always passed empty.
        if (fragment.discountSetting != null && !TextUtils.isEmpty(fragment.discountSetting.getSettingsId())){
            fragment.presenter.checkSettings(fragment.context, fragment.discountSetting.getSettingsId(),"",value);
        }

    }
}
