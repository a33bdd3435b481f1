/*
 * Relays the result of a request whose payload is one Boolean to the presenter's view as code 239.
 * On success it sends status 0 with the flag under KEY_DATA. On failure it sends status -1 with a
 * message under "msg". An expired response sends the shared 173/-99 report, and nothing is sent
 * when the view reference is empty.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class BooleanCallback extends CommonObserver<CommonRespBean<Boolean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * ctx, msg and the two flags go to CommonObserver; context is kept only to read the
     * connect_err text in onError.
     */
    BooleanCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<Boolean> t) {
        Bundle data;
        if (t.isSucceed()) {
            data = new Bundle();
           // Unboxing here means a succeeding response must carry non-null data.
           data.putBoolean(SalePresenterImpl.KEY_DATA, t.getData().booleanValue());
            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(239, 0, data);
            return;
        }
        // Checked only after isSucceed, so success wins if both hold; the expiry report carries no
        // Bundle.
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(239, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            // errorMsg is ignored, so the view always gets the fixed connect_err text for
            // transport errors.
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(239, -1, data);
        }
    }
}
