/*
 * Passes a fetched sales order to the view as code 143. The SalesGetOrderEntity goes under
 * KEY_DATA with status 0 on success. Expiry sends 173/-99. Other server failures send -1 with
 * getErrorInfo under "msg", and transport errors send -1 with connect_err. Each report needs a
 * live view.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SalesOrderCallback extends CommonObserver<CommonRespBean<SalesGetOrderEntity>> {
    final SalePresenterImpl presenter;
    final Context context;
    /**
     * ctx, msg and the flags go to CommonObserver; context is kept only for the connect_err
     * resource.
     */
    SalesOrderCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<SalesGetOrderEntity> t) {
        if(t.isSucceed()){
            // The view is checked before the Bundle is created.
            if(presenter.viewRef.get()==null)return;

            Bundle data=new Bundle();
            data.putSerializable(SalePresenterImpl.KEY_DATA,t.getData());
            presenter.viewRef.get().onPresenterResult(143,0,data);

            return;
        }
        // Success and expiry both return early, so the generic -1 path runs only for the remaining
        // failures.
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }
        if(presenter.viewRef.get()==null)return;
        Bundle data=new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(143,-1,data);
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(143, -1, data);
        }
    }
}
