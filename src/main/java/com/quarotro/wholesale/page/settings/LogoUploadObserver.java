/*
 * Receives the reply to a store logo upload. The body JSON is parsed into CommonRespBean, and its
 * data, cast to String, becomes fragment.logoUrl, which saveStore later sends as logoPic. A
 * failure message is shown as a toast.
 */
package com.quarotro.wholesale.page.settings;

import android.content.Context;

import com.quarotro.wholesale.http.CommonObserver;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.io.IOException;

import okhttp3.ResponseBody;

class LogoUploadObserver extends CommonObserver<ResponseBody> {
  final StoreManagementFragment fragment;

  LogoUploadObserver(final StoreManagementFragment fragment,
      final Context context,
      final String message) {
    super(context, message);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(ResponseBody body) {
    String json;
    try {
      json = body.string();
      CommonRespBean bean = new Gson().fromJson(json, CommonRespBean.class);
      // Only the stored URL changes here. The preview image was already loaded from the local file
      // before the upload started.
      fragment.logoUrl = (String) bean.getData();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onError(String errMsg) {
    fragment.showCustomToast(errMsg);
  }
}
