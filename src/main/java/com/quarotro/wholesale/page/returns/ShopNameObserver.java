/*
 * Puts the store name from each login info update into the same shop name label that
 * ShopDetailObserver writes, so the latest update wins.
 */
package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

class ShopNameObserver implements Observer<LoginInfoBean> {
    final ReturnsFragment fragment;

    ShopNameObserver(ReturnsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onChanged(LoginInfoBean info) {
        String name = info.getStoreName();
        fragment.tvShopName.setText(name);
    }
}
