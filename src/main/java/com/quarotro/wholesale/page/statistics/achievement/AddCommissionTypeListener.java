/*
 * Maps the selected employee-type radio button in AddCommissionSettingFragment to a numeric
 * empType the fragment keeps for its commission setting.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class AddCommissionTypeListener implements RadioGroup.OnCheckedChangeListener {
    final AddCommissionSettingFragment fragment;

    AddCommissionTypeListener(AddCommissionSettingFragment addCommissionSettingFragment) {
        this.fragment = addCommissionSettingFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Cashier sets 4, sales clerk 3, store manager 2 and whole 0, so a later change of button
        // overwrites the earlier value.
        switch (i) {
            case R.id.rb_cashier:
                this.fragment.empType = 4;
                return;
            case R.id.rb_sales_clerk:
                this.fragment.empType = 3;
                return;
            case R.id.rb_store_manager:
                this.fragment.empType = 2;
                return;
            case R.id.rb_whole:
                this.fragment.empType = 0;
                return;
            // Any other id leaves empType unchanged.
            default:
                return;
        }
    }
}
