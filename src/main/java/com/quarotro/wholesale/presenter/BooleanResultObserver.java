/*
 * Reports a Boolean-valued SalePresenter request to its view as code 244. On success the whole
 * CommonRespBean<Boolean> goes under SalePresenter.TAG with result 0, so the receiver reads the
 * flag via getData(). A failed response sends getMsg() under "msg" with -1, and a network error
 * sends the connect_err resource instead of errString. Expiry is reported separately as code 173
 * with -99 and a null bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class BooleanResultObserver extends CommonObserver<CommonRespBean<Boolean>> {

    final SalePresenter presenter;
    final Context context;

    /**
     * The progress dialog gets context, but the connect_err text in onError comes from resourceContext.
     */
    BooleanResultObserver(SalePresenter presenter,Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<Boolean> commonRespBean) {
        if (commonRespBean.isSucceed()){
            // The view is looked up before any bundle is built; if viewRef yields null the result
            // is dropped with no retry.
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG,commonRespBean);
            presenter.viewRef.get().onPresenterResult(244,0,bundle);

        }else {
            if(commonRespBean.isExpire()) {
                if (presenter.viewRef.get() == null) return;
                // login expired
                presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getMsg());
            presenter.viewRef.get().onPresenterResult(244, -1,bundle);

        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.viewRef.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.viewRef.get().onPresenterResult(244, -1,bundle);

    }
}
