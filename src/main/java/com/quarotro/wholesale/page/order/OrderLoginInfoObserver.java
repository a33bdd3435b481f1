/*
 * LiveData observer that copies the store name from each new login info value into the order
 * page's shop name label.
 */
package com.quarotro.wholesale.page.order;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

class OrderLoginInfoObserver implements Observer<LoginInfoBean> {

    final OrderFragment fragment;

    OrderLoginInfoObserver(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoginInfoBean loginInfoBean) {
        // The value is read without a null check, so any value emitted here must be non-null.
        String nickName = loginInfoBean.getStoreName();
        fragment.tvShopName.setText(nickName);
    }
}
