/*
 * Reports a page of sale products to the view under code 246. It carries the same
 * SaleProductListEntity as SaleProductListCallback, which uses code 150. Success sends status 0
 * with the entity under KEY_DATA. Expiry sends 173/-99, and other server or transport failures
 * send -1 with "msg".
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleProductPageCallback extends CommonObserver<CommonRespBean<SaleProductListEntity>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * ctx, msg and the flags configure CommonObserver; context is kept for the connect_err string.
     */
    SaleProductPageCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<SaleProductListEntity> t) {
        Bundle data;
        if (t.isSucceed()) {
            if(presenter.viewRef.get()==null)return;
            data = new Bundle();
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            presenter.viewRef.get().onPresenterResult(246, 0, data);
            return;
        }
        // Tested after success, so a response marked both succeeded and expired is delivered as
        // data.
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }

        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(246, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            // The view gets connect_err regardless of errorMsg.
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(246, -1, data);
        }
    }
}
