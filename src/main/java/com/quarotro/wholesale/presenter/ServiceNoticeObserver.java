/*
 * Sends a ServiceNoticeBean response to the view of SalePresenter under code 234. On success the
 * bean itself is stored under SalePresenter.TAG. A failed response with isExpire() true sends code
 * 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ServiceNoticeObserver extends CommonObserver<CommonRespBean<ServiceNoticeBean>> {
    final SalePresenter presenter;

    ServiceNoticeObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<ServiceNoticeBean> bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, bean.getData());
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            this.presenter.viewRef.get().onPresenterResult(234, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            // This failure path reads getMsg(), where most other observers here read
            // getErrorInfo(). The two can differ depending on how CommonRespBean fills them.
            bundle.putString("msg", bean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(234, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        this.presenter.viewRef.get();
    }
}
