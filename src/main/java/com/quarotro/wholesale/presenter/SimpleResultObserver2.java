/*
 * Maps a reply with no payload to code 151 on SalePresenter's view. Success gives status 0, expiry
 * gives 173 with -99, and other failures and network errors give -1 with a "msg" Bundle. Each
 * callback is skipped when the view reference has been cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SimpleResultObserver2 extends CommonObserver<CommonRespBean> {
    final Context context;
    final SalePresenter presenter;
    /**
     * context drives the base observer, and resourceContext is kept only for the connection error
     * string used in onError.
     */
    SimpleResultObserver2(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
        this.context = resourceContext;
    }
    @Override
    protected void onSuccess(CommonRespBean respBean) {
        if (respBean.isSucceed()) {
            if (presenter.viewRef.get()!= null) {
                presenter.viewRef.get().onPresenterResult(151, 0, null);
            }
        } else {
            if (respBean.isExpire()) {
                if (presenter.viewRef.get()!= null) {
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
            } else {
                if (presenter.viewRef.get()!= null) {
                    Bundle bundle = new Bundle();
                    // The failure text comes from getMsg, not from getErrorInfo as in most of the
                    // other observers here.
                    bundle.putString("msg", respBean.getMsg());
                    presenter.viewRef.get().onPresenterResult(151, -1, bundle);
                }
            }
        }
    }
    @Override
    protected void onError(String e) {
        if (presenter.viewRef.get()!= null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(151, -1, bundle);
        }
    }
}
