/*
 * Turns the member list response into a view callback on WholesalePresenter. A succeeded response
 * is forwarded whole, a failed one contributes getErrorInfo() as "msg", and an expired one is
 * reported as code 173 with -99 and no bundle instead of 124. Each branch reads presenter.view
 * before calling it and returns silently when it yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Reports the member list to the WholesalePresenter view under code 124, with 0 for success and -1 for
 * failure.
 */
class MemberListObserver extends CommonObserver<CommonRespBean<List<MemberDataBean>>> {
    final WholesalePresenter presenter;

    MemberListObserver(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<MemberDataBean>> commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The whole response wrapper goes under WholesalePresenter.TAG, so the receiver reads the
            // list through getData().
            bundle.putSerializable(WholesalePresenter.TAG,commonRespBean);
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(124, 0,bundle);

        }else {
            // Expiry is only tested once isSucceed() is false, so a successful response is never
            // diverted to 173.
            if(commonRespBean.isExpire()) {
              if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The text comes from getErrorInfo(), not getMsg() as in the SalePresenter observers.
            bundle.putString("msg",commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(124, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
    }
}
