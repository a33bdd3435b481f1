/*
 * Turns the attribute response into one call to the presenter's view. A good response carries its
 * data. An expired one reports 173 with -99. Any other failure, or a transport error, reports 263
 * with -1 and a "msg" text. Nothing is sent when the view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ApecsAttrEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers the attribute data as result 263 under ProductPresenter.TAG. This presenter exposes
 * its view as view, not viewRef.
 */
class ApecsAttrObserver extends CommonObserver<CommonRespBean<ApecsAttrEntity>> {
    /**
     * The view is read from this presenter on each callback rather than held by the observer.
     */
    final ProductPresenter presenter;
    final Context context;

    /**
     * context goes to the base class, and resourceContext is kept for the connection-error text in
     * onError.
     */
    ApecsAttrObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ApecsAttrEntity> data) {
        // The checks run in order, so a response that is both succeeded and expired is handled as
        // a success.
        if (data.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, data.getData());
            // The bundle is built before this check, so the data is read even when no view is
            // there to receive it.
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(263, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The server's error text goes under "msg", the same key onError uses for the local
            // connect_err string.
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(263, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // Uses the context passed as resourceContext, not the one handed to the base class.
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(263, -1, bundle);
        }
    }

}
