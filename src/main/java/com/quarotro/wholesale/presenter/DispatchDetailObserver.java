/*
 * Delivers the result of a dispatch detail request to the ProductPresenter's view through
 * onPresenterResult with code 253, or 173 when the session has expired. A server-side failure and
 * a transport error both send -1 as the second argument with a "msg" entry. The first takes its
 * text from getErrorInfo(), the second from the connect_err string resolved against the stored
 * resource context.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.DispatchDetailBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class DispatchDetailObserver extends CommonObserver<CommonRespBean<DispatchDetailBean>> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * The first context goes to CommonObserver. resourceContext is kept for the connect_err string.
     */
    DispatchDetailObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<DispatchDetailBean> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The view gets the DispatchDetailBean from getData() under ProductPresenter.TAG. The
            // second argument 0 separates this from the -1 failure bundle, which holds only "msg".
            bundle.putSerializable(ProductPresenter.TAG, respBean.getData());
            if (null == presenter.view.get()) return;
            presenter.view.get().onPresenterResult(253, 0, bundle);

        } else if (respBean.isExpire()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.view.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.view.get().onPresenterResult(253, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // A transport error ignores the error text passed in and shows the same localized
        // connect_err message each time.
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(253, -1, bundle);
        }

    }
}
