/*
 * Forwards an order detail response for a ProductPresenter request to that presenter's view under
 * code 143. Success sends 0 with the GetOrderEntity payload in a Bundle under
 * ProductPresenter.TAG, and a failed response sends -1 with the response's error text under "msg".
 * A network failure sends -1 with the connect_err string read through resourceContext. An expired
 * session sends 173 with -99 and no bundle. When the view reference yields null, nothing is sent.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class OrderDetailObserver3 extends CommonObserver<CommonRespBean<GetOrderEntity>> {
    final ProductPresenter presenter;
    /**
     * Holds the resourceContext constructor argument, not the context passed to the base class.
     */
    final Context context;

    /**
     * context feeds the base observer. resourceContext is used only to read connect_err.
     */
    OrderDetailObserver3(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<GetOrderEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, commonRespBean.getData());
            presenter.view.get().onPresenterResult(143, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(143, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // The incoming errorMsg is dropped in favour of the fixed connect_err text.
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(143, -1, bundle);
    }
}
