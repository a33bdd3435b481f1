/*
 * Delivers a sale product list response to the view as code 150. Success puts the
 * SaleProductListEntity under KEY_DATA with status 0. Expiry sends 173/-99, and other failures
 * send -1 with a "msg" string. SaleProductPageCallback handles the same entity type but reports
 * under code 246, so the code alone tells the view which request answered.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleProductListCallback extends CommonObserver<CommonRespBean<SaleProductListEntity>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * ctx and the flags go to CommonObserver; context is used only to fetch connect_err.
     */
    SaleProductListCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<SaleProductListEntity> t) {
        Bundle data;
        if (t.isSucceed()) {
            // The view check comes first, so no Bundle is built when there is no view.
            if(presenter.viewRef.get()==null)return;
            data = new Bundle();
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            presenter.viewRef.get().onPresenterResult(150, 0, data);
            return;
        }
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        // Server failure text is taken from getErrorInfo.
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(150, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(150, -1, data);
        }
    }
}
