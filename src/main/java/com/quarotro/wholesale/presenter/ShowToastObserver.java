/*
 * Reports the result of a request that carries no payload to the ShopPresenter's view: success as
 * 245 with 0 and no bundle, and an expired session as 173 with -99. Failures do not go through
 * onPresenterResult at all. Server errors and transport errors are shown directly with
 * showCustomToast.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ShowToastObserver extends CommonObserver<CommonRespBean> {
    final ShopPresenter presenter;
    final Context context;

    ShowToastObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean respBean) {
        if (respBean.isSucceed()) {
            if (null == presenter.viewRef.get()) return;
            presenter.viewRef.get().onPresenterResult(245, 0, null);
        } else if (respBean.isExpire()) {
            if (null == presenter.viewRef.get()) return;
            presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            // The server's getErrorInfo() text is shown as a toast, so the view gets no result
            // code for this failure and can only display the message.
            if (null != presenter.viewRef.get()) {
                presenter.viewRef.get().showCustomToast(respBean.getErrorInfo());
            }
        }
    }

    /**
     * context here is resourceContext from the constructor, used for the connect_err string.
     */
    @Override
    protected void onError(String error) {
        if (null != presenter.viewRef.get()) {
            presenter.viewRef.get().showCustomToast(context.getString(R.string.connect_err));
        }

    }
}
