/*
 * Listener for the verification dialog. Cancel closes it, and a received token is parsed by Gson
 * into a VerifyInfoBean and passed to the fragment's sendSmsWithVerify. The success callback does
 * nothing.
 */
package com.quarotro.wholesale.page.login;

import com.quarotro.wholesale.bean.VerifyInfoBean;
import com.quarotro.wholesale.widget.CommonVerityDialog;
import com.google.gson.Gson;

class VerityDialogCallback implements CommonVerityDialog.VerifyListener {
    final UserRegisterFragment fragment;
    VerityDialogCallback(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onCancel() { fragment.verityDialog.close(); }
    @Override public void onTokenReceived(String token) { VerifyInfoBean bean = new Gson().fromJson(token, VerifyInfoBean.class); fragment.sendSmsWithVerify(bean); }
    @Override public void onVerifySuccess() {}
}
