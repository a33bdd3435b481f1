/*
 * Passes the response of WholesalePresenter.getReturnOrderDetailList to the PaymentView as action
 * 242. On success getData(), an OrderDetialEntity, is put under WholesalePresenter.TAG as a
 * Serializable. An expired login gives 173/-99. A failed response or a transport error gives
 * 242/-1 with a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class OrderDetailObserver2 extends CommonObserver<CommonRespBean<OrderDetialEntity>> {

    /**
     * Owner of the weak view reference; this final field keeps the presenter reachable until the
     * observer itself is released.
     */
    final WholesalePresenter presenter;

    final Context errorContext;

    OrderDetailObserver2(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<OrderDetialEntity> commonRespBean) {
        // The bundle is created only after the view check, so nothing is built when the view is
        // gone.
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(WholesalePresenter.TAG, commonRespBean.getData());
                this.presenter.view.get().onPresenterResult(242, 0, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle errorBundle = new Bundle();
            // The message text comes from getErrorInfo on the response.
            errorBundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(242, -1, errorBundle);
        }
    }

    @Override
    protected void onError(String error) {
        // Status -1 is shared with server-side failures, so the view cannot tell a network error
        // from a rejected request by status alone.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(242, -1, bundle);
        }
    }
}
