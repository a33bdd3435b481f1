/*
 * Turns the response to a collection request into code 238 for the presenter's view. Success
 * serializes the CollectionCallbackBean under KEY_DATA with status 0. Expiry sends 173/-99 with no
 * data. Any other server failure, like a transport error in onError, sends status -1 with a
 * message under "msg". The view reference is checked before every report.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.CollectionCallbackBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class CollectionCallback extends CommonObserver<CommonRespBean<CollectionCallbackBean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * context is separate from ctx, which is handed to CommonObserver; only context is used here,
     * for the connect_err string.
     */
    CollectionCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<CollectionCallbackBean> t) {
        Bundle data;
        if (t.isSucceed()) {
            data = new Bundle();
            // The Bundle is built before the view check, so it is simply dropped if the view is
            // gone.
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(238, 0, data);
            return;
        }
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        // The server failure text comes from getErrorInfo, under the same "msg" key onError uses,
        // so the view reads one key for both kinds of failure.
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(238, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(238, -1, data);
        }
    }
}
