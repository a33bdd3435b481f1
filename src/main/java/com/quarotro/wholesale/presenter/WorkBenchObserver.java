/*
 * Delivers a workbench response to the SalePresenter's view as action 225. Success puts the
 * WorkBenchBean under SalePresenter.TAG with status 0, and an expired login gives 173/-99. A
 * failed response gives 225/-1 with getMsg as "msg". Unlike the other observers here, it keeps no
 * errorContext, and its constructor takes only the superclass arguments plus the presenter.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class WorkBenchObserver extends CommonObserver<CommonRespBean<WorkBenchBean>> {

    /**
     * Presenter whose viewRef is read at each callback to find the receiving view.
     */
    final SalePresenter presenter;

    WorkBenchObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<WorkBenchBean> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // Built before the view check, so a cleared reference only discards the bundle.
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, commonRespBean.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(225, 0, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle errorBundle = new Bundle();
            // getMsg supplies the text, as in the other SalePresenter observers in this package.
            errorBundle.putString("msg", commonRespBean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(225, -1, errorBundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
        }
    }
}
