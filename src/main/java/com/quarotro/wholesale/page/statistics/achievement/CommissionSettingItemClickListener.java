package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class CommissionSettingItemClickListener implements BaseItemAdapter.ItemClickListener {
    final CommissionSettingFragment fragment;

    CommissionSettingItemClickListener(CommissionSettingFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Marks the tapped setting as own-shop when merchantId equals merchantId7, then publishes
        // it through viewModel16.
        CommissionSettingBean bean = this.fragment.settingList.get(i);
        bean.setMyshop(fragment.merchantId == fragment.merchantId7);
        this.fragment.viewModel16.setCommissionSetting(bean);
    }
}
