/*
 * Reports a sale submission as code 260 using the raw CommonRespBean, so there is no payload to
 * pass. Success sends status 0 with a null Bundle. Expiry sends 173/-99, and other failures send
 * -1 with getMsg under "msg". Transport errors also send -1, with the connect_err text.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleSubmitCallback extends CommonObserver<CommonRespBean> {
    final SalePresenterImpl presenter;
    final Context context;
    /**
     * ctx and the flags are for CommonObserver; context supplies connect_err in onError.
     */
    SaleSubmitCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean t) {
        if (t.isSucceed()) {
            // A null Bundle accompanies status 0, so the view must not read extras for it.
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(260, 0, null);
            return;
        }

        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;
        Bundle data = new Bundle();
        // The failure text comes from getMsg rather than getErrorInfo.
        data.putString("msg", t.getMsg());
        presenter.viewRef.get().onPresenterResult(260, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(260, -1, data);
        }
    }
}
