/*
 * Shows the store name from login info in the fragment's shop name view whenever the observed
 * login data changes.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

class TransferShopNameObserver implements Observer<LoginInfoBean> {
    final TransferFragment fragment;

    TransferShopNameObserver(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onChanged(LoginInfoBean loginInfoBean) {
        // TransferStoreDetailObserver writes this same view, so whichever update arrives last sets
        // the text.
        this.fragment.tvShopName.setText(loginInfoBean.getStoreName());
    }
}
