/*
 * Observer that writes the store name from each new LoginInfoBean into the shift fragment's shop
 * name text view.
 */
package com.quarotro.wholesale.page.main;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

 class LoginInfoObserver implements Observer<LoginInfoBean> {
     final ChangeShiftsFragment fragment;
     LoginInfoObserver(ChangeShiftsFragment fragment) {
         this.fragment = fragment;
     }

     @Override
    public void onChanged(LoginInfoBean loginInfoBean) {
        String shopName = loginInfoBean.getStoreName();
         fragment.tvShopName.setText(shopName);
    }
}
