/*
 * Turns the checked role radio button into the fragment's empType code, which saveSetting later
 * sends as the role of the setting.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class EmployeeRoleCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ModifyCommissionSettingFragment fragment;

    EmployeeRoleCheckListener(ModifyCommissionSettingFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The codes match those loadSetting reads back, so a stored role of 3 rechecks the sales
        // clerk button; an id not listed leaves empType as it was.
        switch (checkedId) {
            case R.id.rb_whole:
                fragment.empType = 0;
                break;
            case R.id.rb_store_manager:
                fragment.empType = 2;
                break;
            case R.id.rb_sales_clerk:
                fragment.empType = 3;
                break;
            case R.id.rb_cashier:
                fragment.empType = 4;
                break;
        }

    }

}
