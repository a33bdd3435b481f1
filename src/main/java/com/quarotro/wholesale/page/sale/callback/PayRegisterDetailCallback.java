/*
 * Delivers the payment registration detail response to the view under code 235. A success puts the
 * PayRegisterDetialBean under KEY_DATA with status 0. An expired session gives 173/-99, and other
 * failures give status -1 with text under "msg". Each report is sent only while presenter.viewRef
 * still yields a view.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PayRegisterDetailCallback extends CommonObserver<CommonRespBean<PayRegisterDetialBean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * The first Context and the flags are for CommonObserver; the trailing context supplies the
     * connect_err resource.
     */
    PayRegisterDetailCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<PayRegisterDetialBean> t) {
        Bundle data;
        if (t.isSucceed()) {
            data = new Bundle();
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(235, 0, data);
            return;
        }
        // Order matters: success is tested first, then expiry, and only the remaining cases fall
        // through to the -1 report.
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(235, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            // The view gets the connect_err string rather than errorMsg from the observer.
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(235, -1, data);
        }
    }
}
