/*
 * Delivers the work bench response to the view as code 225. On success the WorkBenchBean goes
 * under KEY_DATA with status 0. Expiry sends 173/-99. Other server failures send -1 with getMsg,
 * and transport errors send -1 with connect_err, both under "msg".
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class WorkBenchCallback extends CommonObserver<CommonRespBean<WorkBenchBean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * ctx, msg and the two flags configure CommonObserver; context serves the connect_err lookup.
     */
    WorkBenchCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<WorkBenchBean> t) {
        Bundle data;
        if (t.isSucceed()) {
            data = new Bundle();
            // The Bundle is built before the view check, so it is dropped if the view has gone.
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(225, 0, data);
            return;
        }
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }
        if(presenter.viewRef.get()==null)return;
        data = new Bundle();
        // Unlike most payload callbacks here, the failure text comes from getMsg, not
        // getErrorInfo.
        data.putString("msg", t.getMsg());
        presenter.viewRef.get().onPresenterResult(225, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(225, -1, data);
        }
    }
}
