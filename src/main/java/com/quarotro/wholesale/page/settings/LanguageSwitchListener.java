/*
 * Changes the app language when the switch flips. Checked uses "zh_rTW" and unchecked uses "ch";
 * each is applied to the fragment's context and to the application, then saved under the
 * "language" preference. StartActivity is launched afterwards.
 */
package com.quarotro.wholesale.page.settings;

import android.content.Intent;
import android.widget.CompoundButton;

import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.dialog.LocaleHelper;
import com.quarotro.wholesale.page.launch.StartActivity;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

/** Switches between traditional and simplified Chinese and restarts the app. */
class LanguageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final GlobalSettingsFragment fragment;
    LanguageSwitchListener( GlobalSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intent intent;
        if (isChecked) {
            // Both the fragment context and the application get the locale, so resources loaded
            // through either use the new language.
            LocaleHelper.setLocale(fragment.context, "zh_rTW");
            LocaleHelper.setLocale(BaseApplication.getInstance(), "zh_rTW");
            SharedPreferencesUtil.putString(fragment.context, "language", "zh_rTW");

// 重新启动APP重新获取语言

            intent = new Intent(fragment.baseActivity, StartActivity.class);

        } else {
            LocaleHelper.setLocale(fragment.context, "ch");
            LocaleHelper.setLocale(BaseApplication.getInstance(), "ch");
            SharedPreferencesUtil.putString(fragment.context, "language", "ch");


// 重新启动APP重新获取语言
            intent = new Intent(fragment.baseActivity, StartActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK ends every activity of the current task, so all
        // screens are rebuilt under the new language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.baseActivity.startActivity(intent);
    }
}
