/*
 * Sends the sale payment result to the view as code 237. On success the SalePayBean is serialized
 * under KEY_DATA with status 0. An expired response sends 173/-99. Other server failures and
 * transport errors send -1 with text under "msg". presenter.viewRef is consulted before every
 * report.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalePayBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SalePayCallback extends CommonObserver<CommonRespBean<SalePayBean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * The leading Context and flags configure CommonObserver, while context serves only the
     * connect_err lookup.
     */
    SalePayCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<SalePayBean> t) {
        Bundle data;
        if (t.isSucceed()) {
            data = new Bundle();
            // The Bundle is filled before the view check and is discarded if the view has gone.
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(237, 0, data);
            return;
        }
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(237, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            // Transport errors report the fixed connect_err text, and errorMsg is ignored.
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(237, -1, data);
        }
    }
}
