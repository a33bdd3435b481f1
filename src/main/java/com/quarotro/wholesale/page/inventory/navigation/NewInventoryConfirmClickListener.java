/*
 * Handles the buttons of the new inventory confirmation dialog. Confirm closes the dialog, resets
 * the fragment for another entry and posts a refresh event. Cancel only closes the dialog, and any
 * other view id does nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

class NewInventoryConfirmClickListener implements DialogHelper.ViewButtonListener {
    final NewInventoryFragment fragment;
    NewInventoryConfirmClickListener(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                //提交后刷新页面
                fragment.randomId = StringUtil.getRandomString(10);//生成随机字符串
                fragment.subBtnEnable = true;
                fragment.resetForm();

                // The event carries only the key refresh_pd_order with a null value, so
                // subscribers must react to the key alone.
                KeyValue keyValue = new KeyValue();
                keyValue.setKey("refresh_pd_order");
                keyValue.setValue(null);
                EventBusHelper.post(keyValue);
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
