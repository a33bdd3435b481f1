/*
 * Reports a store request to StorePresenter's view under code 240. On success the whole response
 * wrapper goes under StorePresenter.KEY_STORE with status 0. An expired session gives 173 with
 * -99, and server or network failures give -1 with a "msg" text. The response's data is never
 * unwrapped here.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StoreResultObserver extends CommonObserver<CommonRespBean> {
    final StorePresenter presenter;
    /**
     * Holds resourceContext for the connect_err lookup.
     */
    final Context context;

    StoreResultObserver(StorePresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }
            resultBundle = new Bundle();
            // KEY_STORE also carries a StoreDetialEntity from StoreDetailObserver and a String
            // from StringResultObserver, so the view must use the result code to know which type
            // to read.
            resultBundle.putSerializable(StorePresenter.KEY_STORE, t);
            if (this.presenter.view.get() == null) {
                return;
            }
            this.presenter.view.get().onPresenterResult(240, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(240, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // The text comes from resourceContext; e is dropped.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(240, -1, resultBundle);
        }
    }
}
