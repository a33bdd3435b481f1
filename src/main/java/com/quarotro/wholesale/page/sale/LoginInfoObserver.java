/*
 * On each update, copies the logged-in employee id into fragment.placeholderText as a string. A
 * null bean throws NullPointerException.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.LoginInfoBean;

class LoginInfoObserver implements Observer<LoginInfoBean> {

    final SaleLeftFragment fragment;

    LoginInfoObserver(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoginInfoBean t) {

        fragment.placeholderText = t.getEmpId() + "";
    }
}
