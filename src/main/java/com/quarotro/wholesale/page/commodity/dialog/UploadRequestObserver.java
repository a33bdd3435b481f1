/*
 * Receives the raw reply to the photo upload, parses it with Gson and reports through
 * UploadProductDialog's callback. On success, the returned data is appended to the list of kept
 * entries and passed on with the dialog's checkedIndex, so the final list is the kept entries
 * followed by the uploaded ones. Failures go to the same callback's onError.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.quarotro.wholesale.http.CommonObserver;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import okhttp3.ResponseBody;

class UploadRequestObserver extends CommonObserver<ResponseBody> {
    final UploadProductDialog host;
    /**
     * The kept-entry list from uploadAndFinish; this observer appends to it, so the callback
     * receives that same list object.
     */
    final List list;

    UploadRequestObserver(UploadProductDialog host, Context context, String msg, List list) {
        super(context, msg);
        this.host = host;
        this.list = list;
    }

    @Override
    protected void onSuccess(ResponseBody result) {
        try {
            // The response body can be read only once; an IOException here is reported through
            // onError.
            String json = result.string();
            // An empty body produces no callback at all.
            if (!TextUtils.isEmpty(json)) {
                CommonRespBean respBean = new Gson().fromJson(json, CommonRespBean.class);
                // A reply without data is a failed upload; the server's message is passed on.
                if (respBean == null || respBean.getData() == null) {
                    onError(respBean == null || TextUtils.isEmpty(respBean.getMsg()) ? "上传失败" : respBean.getMsg());
                    return;
                }

                // Example: kept [B] plus returned [A', C'] gives [B, A', C'], the order that
                // checkedIndex was computed for.
                list.addAll((Collection) respBean.getData());

                // 回调
                if (host.callback != null)
                    host.callback.onUploadSuccess(list, host.checkedIndex);
            }
        } catch (IOException e) {
            // Read failures are logged and reported to the caller.
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override
    protected void onError(String msg) {
        // Errors are dropped when the dialog has no callback set.
        if (host.callback != null) host.callback.onError(msg);
    }
}
