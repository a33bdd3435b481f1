/*
 * Passes a product sale detail response for a ProductPresenter request to its view under code 262.
 * On success the ProdSaleDetialEntity from getData() is put into a Bundle under
 * ProductPresenter.TAG and sent with 0. A failed response sends -1 with the error text from the
 * response, and a transport failure sends -1 with the connect_err string. An expired session sends
 * 173 with -99. A null view reference means the call is skipped.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdSaleDetailObserver2 extends CommonObserver<CommonRespBean<ProdSaleDetialEntity>> {
    final  ProductPresenter presenter;
    final Context context;

    /**
     * context goes to the base observer. resourceContext is used only for the connect_err string in
     * onError.
     */
    ProdSaleDetailObserver2(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProdSaleDetialEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // The view is checked before the Bundle is built, so no payload is packed when there
            // is no view to receive it.
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, commonRespBean.getData());
            presenter.view.get().onPresenterResult(262, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(262, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(262, -1, bundle);
    }
}
