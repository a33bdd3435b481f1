/*
 * Connects the captcha dialog to the forget-password fragment: cancel closes the dialog, a
 * received token is parsed and passed on, and success only shows a toast.
 */
package com.quarotro.wholesale.page.login;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CommonVerityDialog;
import com.google.gson.Gson;

class ForgetPasswordVerifyCallback implements CommonVerityDialog.VerifyListener {
  final UserForgetPasswordFragment fragment;

  ForgetPasswordVerifyCallback(UserForgetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel() {
    fragment.verityDialog.close();
  }

  @Override
  public void onTokenReceived(String rawToken) {
    // The raw token is JSON, which Gson maps onto VerifyInfoBean before sendCodeWithVerify
    // receives it.
    com.quarotro.wholesale.bean.VerifyInfoBean infoBean = new Gson().fromJson(rawToken, com.quarotro.wholesale.bean.VerifyInfoBean.class);
    fragment.sendCodeWithVerify(infoBean);
  }

  @Override
  public void onVerifySuccess() {
    fragment.showCustomToast(fragment.getString(R.string.verify_success));
  }
}
