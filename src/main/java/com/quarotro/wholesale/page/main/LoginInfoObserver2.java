/*
 * Applies login info to the worker page. A non-empty store name replaces the shop title, and menu
 * entries with ids 1, 3, 4 and 9 enable or disable the sale, purchase, stock and data rows. Menu 9
 * also copies two permission values into retryCount and pageCount, which EyeToggleListener and
 * WorkBenchObserver read to mask the profit and the sales amount.
 */
package com.quarotro.wholesale.page.main;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;

class LoginInfoObserver2 implements Observer<LoginInfoBean> {

    final WorkerFragment fragment;

    LoginInfoObserver2(WorkerFragment workerFragment) {
        this.fragment = workerFragment;
    }

    @Override
    public void onChanged(LoginInfoBean loginInfoBean) {
        if (!TextUtils.isEmpty(loginInfoBean.getStoreName())) {
            String storeName = loginInfoBean.getStoreName();
            fragment.tvShopName.setText(storeName);
        }
        // Entries are applied in list order, so a repeated menu id ends with the state of its last
        // entry; other ids are skipped. A null menu list would throw here.
        for (LoginMenuBean loginMenuBean : loginInfoBean.getMenuList()) {
            if (loginMenuBean.getMenuId() == 1) {
                if (loginMenuBean.getIsDelete() == 0) {
                    fragment.rlSale.setEnabled(true);
                } else {
                    fragment.rlSale.setEnabled(false);
                }
            }
            if (loginMenuBean.getMenuId() == 3) {
                if (loginMenuBean.getIsDelete() == 0) {
                    fragment.rlPurchase.setEnabled(true);
                } else {
                    fragment.rlPurchase.setEnabled(false);
                }
            }
            if (loginMenuBean.getMenuId() == 4) {
                if (loginMenuBean.getIsDelete() == 0) {
                    fragment.rlStock.setEnabled(true);
                } else {
                    fragment.rlStock.setEnabled(false);
                }
            }
            if (loginMenuBean.getMenuId() == 9) {
                if (loginMenuBean.getIsDelete() == 0) {
                    fragment.rlData.setEnabled(true);
                } else {
                    fragment.rlData.setEnabled(false);
                }
                // If no menu 9 entry arrives, retryCount and pageCount keep their earlier values.
                LoginMenuBean.Perms perms = loginMenuBean.getPerms();
                fragment.retryCount = perms.getStatisticsViewOperatingProfit();
                fragment.pageCount = perms.getActualSalesAmount();
            }
        }
    }
}
