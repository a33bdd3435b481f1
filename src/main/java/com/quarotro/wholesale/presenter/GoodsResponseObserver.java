/*
 * Reports a goods operation whose response has no typed payload to the ExpendPresenter's view
 * under code 194. Success sends status 0 with a bundle, and failure sends a "msg" string with
 * status -1. Expiry moves to code 173 with status -99 and no bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class GoodsResponseObserver extends CommonObserver<CommonRespBean> {
    final ExpendPresenter presenter;
    /**
     * Resource context for the connect_err lookup, distinct from the one passed to CommonObserver.
     */
    final Context context;

    GoodsResponseObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean returnBean) {
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The whole CommonRespBean is stored under ExpendPresenter.TAG, not just its data,
            // so the view must unwrap it.
            bundle.putSerializable(ExpendPresenter.TAG, returnBean);
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(194, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            // An expired session is reported under 173 whichever goods call was made, so the
            // view's 194 handler never sees it.
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(194, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The errorMsg argument is dropped, and the view sees only the connect_err string
            // looked up through the resource context.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(194, -1, bundle);
        }
    }
}
