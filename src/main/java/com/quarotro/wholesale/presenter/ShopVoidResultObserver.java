/*
 * Reports a payload-less SalePresenter request to its view as code 180. Success passes result 0
 * with a null bundle, a failed response sends getMsg() under "msg" with -1, and an expired
 * response goes out as code 173 with -99 and no bundle. Each branch first reads viewRef and stops
 * when it yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ShopVoidResultObserver extends CommonObserver<CommonRespBean> {
    final SalePresenter presenter;

    ShopVoidResultObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(180,0,null);
        }else {
            // Expiry only counts when isSucceed() is false, and then it replaces the 180 failure
            // report.
            if(commonRespBean.isExpire()) {
                if (presenter.viewRef.get() == null) return;
                // login expired
                presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getMsg());
            presenter.viewRef.get().onPresenterResult(180, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
    }
}
