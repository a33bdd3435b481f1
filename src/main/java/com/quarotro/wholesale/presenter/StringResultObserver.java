/*
 * Hands a String payload to StorePresenter's view under code 250. Success puts t.getData() under
 * StorePresenter.KEY_STORE as a String. An expired session reports 173 with -99 and no bundle. A
 * server failure reports -1 with getErrorInfo, and a network failure reports -1 with the
 * connect_err text. Every branch is skipped when the view reference is empty.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StringResultObserver extends CommonObserver<CommonRespBean<String>> {
    final StorePresenter presenter;
    /**
     * Set from resourceContext; only onError reads it.
     */
    final Context context;

    StringResultObserver(StorePresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<String> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }
            resultBundle = new Bundle();
            // Stored with putString, unlike the other observers sharing KEY_STORE, so the view
            // reads it with getString under code 250. A null payload is stored as null.
            resultBundle.putString(StorePresenter.KEY_STORE, t.getData());
            this.presenter.view.get().onPresenterResult(250, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            // A server failure: the same "msg" key as the network path, so the view cannot tell
            // the two apart by bundle.
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(250, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // Network failure reports -1 with the connect_err text from resourceContext; e is not passed
            // on.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(250, -1, resultBundle);
        }
    }
}
