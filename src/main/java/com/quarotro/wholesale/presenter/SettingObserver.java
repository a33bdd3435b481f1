/*
 * Returns settings to the SalePresenter view as code 177. Success puts the SettingEntity from
 * getData() under SalePresenter.TAG with result 0. A failed response sends getMsg() under "msg"
 * with -1, and a network error sends the connect_err resource with the same -1, so both failures
 * look alike to the view. An expired response is reported as code 173 with -99 and a null bundle,
 * and a null viewRef result ends any path without a callback.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SettingObserver extends CommonObserver<CommonRespBean<SettingEntity>> {
    final Context context;
    final SalePresenter presenter;

    SettingObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SettingEntity> commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG,commonRespBean.getData());
            presenter.viewRef.get().onPresenterResult(177,0,bundle);

        }else {
            // Expiry is tested before the generic failure, so it takes the 173 route instead of a
            // 177 failure.
            if(commonRespBean.isExpire()) {
                if (presenter.viewRef.get() == null) return;
                // login expired
                presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getMsg());
            presenter.viewRef.get().onPresenterResult(177, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.viewRef.get() == null) return;
        Bundle bundle = new Bundle();
        // errString is dropped; the connect_err text comes from resourceContext, not from the context
        // passed to super.
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.viewRef.get().onPresenterResult(177, -1,bundle);
    }
}
