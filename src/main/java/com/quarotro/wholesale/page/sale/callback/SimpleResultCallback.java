/*
 * Handles responses where success needs no report. A succeeding response returns silently. Expiry
 * sends 173/-99, and any other failure sends code 232 with status -1 and getMsg text under "msg".
 * Transport errors send the same 232/-1 pair with the connect_err string.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SimpleResultCallback extends CommonObserver<CommonRespBean> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * ctx and the flags are passed to CommonObserver; context is used only for connect_err.
     */
    SimpleResultCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean t) {
        if (t.isSucceed()) {
            // nothing is reported on success
            return;
        }
        // Checked only after success, so an expired response is reported only when isSucceed is
        // false.
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }
        if(presenter.viewRef.get()==null)return;

        Bundle data = new Bundle();
        data.putString("msg", t.getMsg());
        presenter.viewRef.get().onPresenterResult(232, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            // Both failure paths share 232/-1, so the view can distinguish them only by the
            // message text.
            presenter.viewRef.get().onPresenterResult(232, -1, data);
        }
    }
}
