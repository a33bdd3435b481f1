/*
 * Passes a string returned by a SalePresenter call to its UserView as code 101. Success and
 * failure both put their text under "msg", so the view must use the second argument, 0 or -1, to
 * tell them apart. Expiry sends 173 with -99 instead.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StringResultObserver2 extends CommonObserver<CommonRespBean<String>> {
    final SalePresenter presenter;
    final Context context;

    /**
     * CommonObserver receives the context and progress flags. resourceContext is kept for
     * R.string.connect_err.
     */
    StringResultObserver2(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<String> bean) {
        Bundle bundle;
        // Succeeded is tested before expired, so a bean that reports both goes down the success
        // path.
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            // The returned data string reuses the "msg" key that failures use.
            bundle.putString("msg", bean.getData());
            this.presenter.viewRef.get().onPresenterResult(101, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            // A server failure puts getMsg under "msg" with -1.
            bundle.putString("msg", bean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(101, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // Transport errors look the same as server failures to the view, differing only in
            // their text.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(101, -1, bundle);
        }

    }
}
