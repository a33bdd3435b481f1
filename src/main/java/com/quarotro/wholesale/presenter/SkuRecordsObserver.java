/*
 * Delivers SKU records fetched through RemoteDataSource to the view held in its viewRef as code
 * 266. Unlike the other observers here, it does not put a Serializable in the Bundle. Instead, the
 * data is converted to a JSON string with Gson and stored under "KEY_DISPOSABLE_RE", so the
 * receiver must parse it back into SKURecordsBean. Failures send -1 with a message under "msg", or
 * 173 with -99 when isExpire() is true.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.page.inventory.navigation.SKURecordsBean;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SkuRecordsObserver extends CommonObserver<CommonRespBean<SKURecordsBean>> {

    final RemoteDataSource presenter;
    final Context context;

    SkuRecordsObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress, Context resContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
        this.context = resContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SKURecordsBean> bean) {
        Bundle bundle;

        if (bean.isSucceed()) {
            bundle = new Bundle();
            Gson gson = new Gson();
            // If getData() is null, Gson writes the string "null", so the receiver gets that text
            // rather than a missing key.
            String results = gson.toJson(bean.getData());
            bundle.putString("KEY_DISPOSABLE_RE", results);

            if (this.presenter.viewRef.get() == null) {
                return;
            }

            this.presenter.viewRef.get().onPresenterResult(266, 0, bundle);

        } else {
            if (bean.isExpire()) {
                if (this.presenter.viewRef.get() != null) {

                    this.presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
                return;
            }

            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(266, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The error argument is ignored in favour of the connect_err resource string.
            bundle.putString("msg", context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(266, -1, bundle);
        }
    }
}
