/*
 * Reports the outcome of a product discount modification to the ProductPresenter's view under code
 * 252; an expired session instead goes as 173 with -99. The response has no typed payload, so
 * success sends no bundle. A response flagged by isModifyProdDis() gets its own second argument,
 * 174, with getMsg() as "msg", while other server failures and transport errors send -1.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdDiscountModifyObserver extends CommonObserver<CommonRespBean> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * The first context goes to CommonObserver. resourceContext is the one kept for reading the
     * connect_err string in onError.
     */
    ProdDiscountModifyObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean respBean) {
        if (respBean.isSucceed()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(252, 0, null);

        } else if (respBean.isExpire()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else if(respBean.isModifyProdDis()){
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getMsg());
            if (null == presenter.view.get()) return;
            presenter.view.get().onPresenterResult(252, 174, bundle);
        }else {
            if (null == presenter.view.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.view.get().onPresenterResult(252, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // A transport error shows the connect_err string instead of the error argument.
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(252, -1, bundle);
        }

    }
}
