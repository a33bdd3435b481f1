/*
 * Maps the product sale response to code 212 with several statuses. The branches are tested in
 * this order: success 0 with the ProdSaleBean under KEY_DATA, expiry 173/-99, isDoing -88,
 * isModifyProd 174, and any other failure -1. Transport errors reuse status -1 with the
 * connect_err text. A response matching several flags is reported only by the first branch it
 * meets.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdSaleCallback extends CommonObserver<CommonRespBean<ProdSaleBean>> {
    final SalePresenterImpl presenter;
    final Context context;
    /**
     * ctx and the flags configure CommonObserver; context is held for the connect_err lookup in
     * onError.
     */
    ProdSaleCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside, Context context) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProdSaleBean> t) {
        Bundle data ;
        if (t.isSucceed()) {
            // Unlike some sibling callbacks, the view is checked before the Bundle is built, so no
            // Bundle is made for a gone view.
            if(presenter.viewRef.get()==null)return;
            data = new Bundle();
            data.putSerializable(SalePresenterImpl.KEY_DATA, t.getData());
            presenter.viewRef.get().onPresenterResult(212, 0, data);
            return;
        }
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }
        // The -88 status carries getErrorInfo text, so the view can tell this case apart from a
        // plain failure by status alone.
        if(t.isDoing()){
            if(presenter.viewRef.get()==null)return;
            data = new Bundle();
            data.putString("msg", t.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(212, -88, data);
            return;
        }
        // This branch reads getMsg rather than getErrorInfo, and reports status 174 under the same
        // code 212.
        if(t.isModifyProd()){

            data = new Bundle();
            data.putString("msg", t.getMsg());

            if(presenter.viewRef.get()==null)return;
            presenter.viewRef.get().onPresenterResult(212, 174, data);
            return;

        }


        // Reached only when none of the four flags above held.
        if(presenter.viewRef.get()==null)return;
        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(212, -1, data);

    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            String defaultErrMsg = context.getString(R.string.connect_err);
            data.putString("msg", defaultErrMsg);
            presenter.viewRef.get().onPresenterResult(212, -1, data);
        }
    }
}
