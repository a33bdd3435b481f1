/*
 * Reports the receive query result to the view as code 236. The ReceiveQueryBean goes under
 * KEY_DATA with status 0 on success. Expiry sends 173/-99. Other server failures and transport
 * errors both send status -1 with a "msg" string, and every report is skipped when the view
 * reference is empty.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ReceiveQueryBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ReceiveQueryCallback extends CommonObserver<CommonRespBean<ReceiveQueryBean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * ctx, msg and the two flags are passed to CommonObserver; context is kept only to read
     * connect_err.
     */
    ReceiveQueryCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<ReceiveQueryBean> t) {
        Bundle data;
        if (t.isSucceed()) {
            data = new Bundle();
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(236, 0, data);
            return;
        }
        // Expiry is checked after success and before the generic failure, so an expired response
        // never reaches the -1 report.
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(236, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            // The errorMsg argument is not used; the text always comes from the connect_err
            // resource.
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(236, -1, data);
        }
    }
}
