/*
 * Maps a save response carrying a ProdSaleBean to code 215 for the view. Checks go isSucceed,
 * isDoing, isExpire, then everything else, so a response that passes more than one test takes the
 * earliest branch. Success puts getData() under KEY_DATA with status 0. isDoing gives -88 and
 * other failures give -1, both with getErrorInfo() under "msg". Expiry goes to the shared code 173
 * with -99 and no bundle.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleSaveObserver extends CommonObserver<CommonRespBean<ProdSaleBean>> {
    /**
     * Separate from the context handed to CommonObserver; it is read only for the connect_err
     * string.
     */
    final Context context;
    final SalePresenterImpl presenter;

    SaleSaveObserver(SalePresenterImpl salePresenterImpl, Context observerContext, String message, boolean showProgress, boolean cancelable, Context context) {
        super(observerContext, message, showProgress, cancelable);
        this.presenter = salePresenterImpl;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProdSaleBean> commonRespBean) {
        Bundle bundle;
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                Bundle dataBundle = new Bundle();
                dataBundle.putSerializable(SalePresenterImpl.KEY_DATA, commonRespBean.getData());
                this.presenter.view.get().onPresenterResult(215, 0, dataBundle);
            }
        } else if (commonRespBean.isDoing()) {
            if (this.presenter.view.get() != null) {
                bundle = new Bundle();
                bundle.putString("msg", commonRespBean.getErrorInfo());
                this.presenter.view.get().onPresenterResult(215, -88, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(215, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // Transport errors reuse status -1, so the view can tell them from a server rejection only
        // by the message text.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(215, -1, bundle);
        }
    }
}
