/*
 * Puts the store name from each emitted login-info value into the new-sale fragment's shop name
 * view; the value must be non-null, since it is read directly.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

class SaleNewUserInfoObserver implements Observer<LoginInfoBean> {
    final SaleNewFragment fragment;

    SaleNewUserInfoObserver(SaleNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoginInfoBean response) {
        String storeName = response.getStoreName();
        this.fragment.tvShopName.setText(storeName);
    }
}
