/*
 * Works like the other ShopPresenter observers: the outcome of a member orders request goes to the
 * view held in ShopPresenter.viewRef, and the payload is the response's data rather than the whole
 * response. A transport error forwards its error string unchanged. A failed response with
 * isExpire() true goes to 173 with -99 and no Bundle instead of 210.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberOrdersBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Passes member order data to ShopPresenter's view as result 210, with 0 on success and -1 on a
 * server-reported or network failure.
 */
class MemberOrdersObserver extends CommonObserver<CommonRespBean<MemberOrdersBean>> {

    final ShopPresenter presenter;

    MemberOrdersObserver(ShopPresenter shopPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = shopPresenter;
    }

    @Override
    protected void onError(String error) {
        // viewRef is a weak reference; if the view is gone, the result is dropped and nothing here
        // sends it again.
        if (this.presenter.viewRef.get() == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        this.presenter.viewRef.get().onPresenterResult(210, -1, bundle);
    }

    @Override
    protected void onSuccess(CommonRespBean<MemberOrdersBean> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            bundle = new Bundle();
            bundle.putSerializable(ShopPresenter.TAG, bean.getData());
            // The Bundle is filled before the view check, so it is built even when the result is
            // then discarded.
            if (this.presenter.viewRef.get() == null)
                return;
            this.presenter.viewRef.get().onPresenterResult(210, 0, bundle);
        } else {
            if (bean.isExpire()) {
                if (this.presenter.viewRef.get() != null)
                    this.presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            if (this.presenter.viewRef.get() == null)
                return;
            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(210, -1, bundle);
        }
    }
}
