/*
 * Handles the reply to a log upload for the about-us screen. The body is read once as a string and
 * logged, and a non-empty reply shows a success toast. A read failure is only printed, and onError
 * does nothing.
 */
package com.quarotro.wholesale.page.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quarotro.wholesale.http.CommonObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

class LogFileUploadObserver extends CommonObserver<ResponseBody> {
  final AboutUsFragment fragment;

  LogFileUploadObserver(final AboutUsFragment fragment,
      final Context context,
      final String message) {
    super(context, message);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(ResponseBody body) {
    try {
      // string() consumes the response body, so this is the only read of it here.
      String json = body.string();
      Log.e("onSuccess", json);
      if (!TextUtils.isEmpty(json)) {
        fragment.showCustomToast("日志上传成功");
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onError(String errMsg) {
  }
}
