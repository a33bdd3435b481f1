/*
 * Delivers a SaleDataBean from a SalePresenter request to its view under code 213. Success bundles
 * only getData() under SalePresenter.TAG. A non-expired refusal sends getErrorInfo() as "msg". A
 * transport error sends the base observer's errorMessage unchanged, and both failures use result
 * -1. Expiry goes out as 173/-99 with no bundle. Each path reads viewRef again before use and
 * stops when it yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleDataObserver extends CommonObserver<CommonRespBean<SaleDataBean>> {

    final SalePresenter  presenter;

    SaleDataObserver(SalePresenter presenter,
                     Context context,
                     String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }




    @Override
    protected void onSuccess(CommonRespBean<SaleDataBean> response) {

        Bundle bundle;
        if (response.isSucceed()) {
            // Returning here avoids building a bundle for a view that is already gone.
            if (presenter.viewRef.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The payload itself is stored, so the view casts the value under SalePresenter.TAG to
            // SaleDataBean rather than to the response wrapper.
            bundle.putSerializable(SalePresenter.TAG, response.getData());
            // The view is looked up again after the bundle is built. If it is gone by then, the
            // data is dropped without a callback.
            if (presenter.viewRef.get() == null) {
                return;
            }
            presenter.viewRef.get().onPresenterResult(213, 0, bundle);
        } else {

            if (response.isExpire()) {
                if (presenter.viewRef.get() != null) {
                    // expired response is reported with its own code
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
            } else {
                if (presenter.viewRef.get() == null) {
                    return;
                }
                bundle = new Bundle();
                // This refusal text comes from getErrorInfo(), while SaleCodeObserver and
                // SaleMsgObserver read getMsg().
                bundle.putString("msg", response.getErrorInfo());
                presenter.viewRef.get().onPresenterResult(213, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("msg", errorMessage);
        // Example: a transport error with message "timeout" reaches the view as
        // onPresenterResult(213, -1) with msg "timeout".
        presenter.viewRef.get().onPresenterResult(213, -1, bundle);
    }
}
