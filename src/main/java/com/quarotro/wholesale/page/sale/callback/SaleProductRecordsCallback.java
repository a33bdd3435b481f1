/*
 * Delivers a list of SaleProductListEntity.RecordsBean rows to the view as code 149. Success
 * stores the whole response under KEY_DATA with status 0. Expiry sends 173/-99, and other server
 * failures send -1 with getErrorInfo under "msg".
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Holds no Context field and its constructor takes none beyond ctx, since no string resource is
 * read here.
 */
class SaleProductRecordsCallback extends CommonObserver<CommonRespBean<List<SaleProductListEntity.RecordsBean>>> {
    final SalePresenterImpl presenter;


    SaleProductRecordsCallback(SalePresenterImpl presenter, Context ctx, String msg, boolean showLoadIng, boolean cancelOnTouchOutside) {
        super(ctx, msg, showLoadIng, cancelOnTouchOutside);
        this.presenter=presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<SaleProductListEntity.RecordsBean>> t) {
        Bundle data ;
        if (t.isSucceed()) {
            if(presenter.viewRef.get()==null)return;
            data = new Bundle();
            // The whole response t, with its status, is stored rather than t.getData(), so the
            // receiver must unwrap the list from it; this compiles only because CommonRespBean is
            // Serializable.
            data.putSerializable(SalePresenterImpl.KEY_DATA, t);
            presenter.viewRef.get().onPresenterResult(149, 0, data);
            return;
        }
        if(t.isExpire()){
            if(presenter.viewRef.get()!=null)presenter.viewRef.get().onPresenterResult(173,-99,null);
            return;
        }
        // Expiry and success both return before this point, so only the remaining failures reach
        // the -1 report.
        if(presenter.viewRef.get()==null)return;

        data = new Bundle();
        data.putString("msg", t.getErrorInfo());
        presenter.viewRef.get().onPresenterResult(149, -1, data);
    }

    @Override
    protected void onError(String errorMsg) {
        // connection errors are not reported to the view
        presenter.viewRef.get();
    }
}
