/*
 * Maps the outcome of a request returning a plain CommonRespBean onto onPresenterResult calls to
 * the ProductPresenter's view. Code 145 is used in every case except session expiry, which sends
 * 173 with -99 and no bundle. Success sends 0 with no bundle, while a failed response or a
 * transport error sends -1 with a "msg" string in a Bundle. When presenter.view.get() returns
 * null, the result is dropped.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class CommonRespObserver extends CommonObserver<CommonRespBean> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * context feeds the base observer. resourceContext only supplies the connect_err text.
     */
    CommonRespObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(145, 0, null);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(145, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // The errorMsg argument is not used; the message is the connect_err resource read through
        // resourceContext.
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(145, -1, bundle);
    }
}
