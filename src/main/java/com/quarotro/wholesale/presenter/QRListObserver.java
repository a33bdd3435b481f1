/*
 * Forwards the QR list response to the SalePresenter view as code 223. Success stores the whole
 * CommonRespBean<List<QRBean>> under SalePresenter.TAG with result 0, so the list is read via
 * getData(). A failed response sends getMsg() and a network error sends the raw errString, both
 * under "msg" with -1. An expired response is sent as code 173 with -99 and no bundle, and a null
 * viewRef result stops every path.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.QRBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class QRListObserver extends CommonObserver<CommonRespBean<List<QRBean>>> {
    final SalePresenter presenter;

    QRListObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<QRBean>> commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG,commonRespBean);
            presenter.viewRef.get().onPresenterResult(223,0,bundle);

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
            presenter.viewRef.get().onPresenterResult(223, -1,bundle);

        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.viewRef.get() == null) return;
        Bundle bundle = new Bundle();
        // errString passes through unchanged; no string resource is looked up here.
        bundle.putString("msg",errString);
        presenter.viewRef.get().onPresenterResult(223, -1,bundle);
    }
}
