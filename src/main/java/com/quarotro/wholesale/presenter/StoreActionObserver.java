/*
 * Reports a payload-less store request to StorePresenter's view under code 133. Success sends
 * status 0 with no bundle, and an expired session sends 173 with -99 and no bundle. A server
 * failure sends -1 with getErrorInfo, and a network failure sends -1 with connect_err. Each call
 * is skipped when the view reference is empty.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StoreActionObserver extends CommonObserver<CommonRespBean> {
    final StorePresenter presenter;
    /**
     * Set from resourceContext and used only to resolve connect_err.
     */
    final Context context;

    StoreActionObserver(StorePresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean t) {
        if (t.isSucceed()) {
            if (this.presenter.view.get() != null) {
                // Only the flags of the response are consulted; its data is ignored and the view
                // receives a null bundle.
                this.presenter.view.get().onPresenterResult(133, 0, null);
            }
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(133, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // The error string e is not passed on, so every network failure looks the same to the
            // view.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(133, -1, resultBundle);
        }
    }
}
