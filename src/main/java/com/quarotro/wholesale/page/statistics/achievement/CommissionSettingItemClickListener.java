package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class CommissionSettingItemClickListener implements BaseItemAdapter.ItemClickListener {
    final CommissionSettingFragment fragment;

    CommissionSettingItemClickListener(CommissionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Marks the tapped setting as own-shop when the login merchant id equals the selected shop
        // (ShopSelectFragment.merchantId), then publishes it through the view model.
        CommissionSettingBean bean = this.fragment.settingList.get(i);
        bean.setMyshop(fragment.loginMerchantId == fragment.merchantId);
        this.fragment.viewModel.setCommissionSetting(bean);
    }
}
