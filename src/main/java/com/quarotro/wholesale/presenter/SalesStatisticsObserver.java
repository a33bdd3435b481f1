/*
 * Passes the SalesStatisticsEntity from a request to the ExpendPresenter's view under result code
 * 221, the same pattern RechargeStatisticsObserver follows with its own code. On success, getData
 * goes under ExpendPresenter.TAG with status 0. A server failure sends getErrorInfo and a
 * transport failure sends connect_err, both as "msg" with status -1. Expiry becomes code 173 with
 * status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalesStatisticsEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.GoodsView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SalesStatisticsObserver extends CommonObserver<CommonRespBean<SalesStatisticsEntity>> {
    final Context context;
    final ExpendPresenter presenter;

    SalesStatisticsObserver(ExpendPresenter expendPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = expendPresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SalesStatisticsEntity> result) {
        Bundle b;
        // Success is tested before expiry, and the remaining case is treated as a server error
        // with a message.
        if (result.isSucceed()) {
            b = new Bundle();
            // Only the entity is bundled, so the receiver casts the TAG value to
            // SalesStatisticsEntity.
            b.putSerializable(ExpendPresenter.TAG, result.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(221, 0, b);
            }
        } else if (result.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.view.get().onPresenterResult(221, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            // The text comes from resourceContext, so the view sees the same connect_err message
            // whatever error string arrived.
            b.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(221, -1, b);
        }
    }
}
