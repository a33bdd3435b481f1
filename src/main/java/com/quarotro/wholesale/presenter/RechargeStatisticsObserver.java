/*
 * Hands the RechargeStatisticsEntity from a statistics request to the ExpendPresenter's view under
 * result code 222. On success only the payload from getData is stored under ExpendPresenter.TAG,
 * with status 0. Server failures and transport failures both arrive as status -1 with a "msg"
 * string; a transport failure uses the connect_err resource. Expiry becomes code 173 with status
 * -99, and no call is made when the view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.RechargeStatisticsEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.GoodsView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class RechargeStatisticsObserver extends CommonObserver<CommonRespBean<RechargeStatisticsEntity>> {
    final Context context;
    final ExpendPresenter presenter;

    RechargeStatisticsObserver(ExpendPresenter expendPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = expendPresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<RechargeStatisticsEntity> result) {
        Bundle b;
        // Because isSucceed is checked first, an expired flag on a successful response is ignored.
        if (result.isSucceed()) {
            b = new Bundle();
            // The bundle is filled before the view is checked; if the view is absent, the bundle
            // is simply dropped.
            b.putSerializable(ExpendPresenter.TAG, result.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(222, 0, b);
            }
        } else if (result.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.view.get().onPresenterResult(222, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            // resourceContext supplies the message; the error string passed in is not shown.
            b.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(222, -1, b);
        }
    }
}
