/*
 * Shows the store name from each login info update in the purchase page's shop name view,
 * replacing whatever text was there before.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

class LoginStoreNameObserver implements Observer<LoginInfoBean> {
    final PurchaseFragment fragment;
    LoginStoreNameObserver(PurchaseFragment fragment) { this.fragment = fragment; }


        @Override
        public void onChanged(LoginInfoBean loginInfoBean) {
            String storeName = loginInfoBean.getStoreName();
            fragment.tvShopName.setText(storeName);
        }


}
