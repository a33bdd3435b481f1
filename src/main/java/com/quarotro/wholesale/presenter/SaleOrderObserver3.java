/*
 * Passes the response of WholesalePresenter.getReturnOrderList to the PaymentView as action 142.
 * On success the SaleOrderEntity from getData() is stored under WholesalePresenter.TAG. An expired
 * login becomes 173/-99. A failed response becomes 142/-1 with getErrorInfo as "msg", and a
 * transport error becomes 142/-1 with the connect_err text loaded through errorContext.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleOrderObserver3 extends CommonObserver<CommonRespBean<SaleOrderEntity>> {

    /**
     * Presenter whose weak view field is checked before each result call.
     */
    final WholesalePresenter presenter;

    final Context errorContext;

    SaleOrderObserver3(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SaleOrderEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // The payload is bundled only when a view is present; the view must cast the
            // Serializable back to SaleOrderEntity.
            if (this.presenter.view.get() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(WholesalePresenter.TAG, commonRespBean.getData());
                this.presenter.view.get().onPresenterResult(142, 0, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle errorBundle = new Bundle();
            // Server-side failure text, taken from getErrorInfo.
            errorBundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(142, -1, errorBundle);
        }
    }

    @Override
    protected void onError(String error) {
        // The error argument is not used; the fixed connection-error string is shown instead.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(142, -1, bundle);
        }
    }
}
