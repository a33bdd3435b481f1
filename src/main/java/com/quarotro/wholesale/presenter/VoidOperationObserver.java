/*
 * Reports a payload-less SalePresenter request to its view as code 179. Success sends result 0
 * with a null bundle, a failed response sends getMsg() under "msg" with -1, and an expired one is
 * reported as code 173 with -99 and no bundle. Any branch ends without a callback when viewRef
 * yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class VoidOperationObserver extends CommonObserver<CommonRespBean> {
    final SalePresenter presenter;

    VoidOperationObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(179,0,null);
        }else {
            if(commonRespBean.isExpire()) {
                if (presenter.viewRef.get() == null) return;
                // login expired
                presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            // Reached only for non-expired failures; the bundle is created only after the view is
            // known to exist.
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getMsg());
            presenter.viewRef.get().onPresenterResult(179, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        presenter.viewRef.get();
    }
}
