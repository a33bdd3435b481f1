/*
 * Handles a ProdSaleBean response exactly as SaleSaveObserver does, with the same code 215 and the
 * same statuses, so the view cannot tell from the code which observer answered. Branch order:
 * isSucceed (0, data under KEY_DATA), isDoing (-88, "msg"), isExpire (173, -99, no bundle), else
 * (-1, "msg").
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleSubmitObserver extends CommonObserver<CommonRespBean<ProdSaleBean>> {
    /**
     * Used only in onError to look up connect_err; CommonObserver gets observerContext instead.
     */
    final Context context;
    final SalePresenterImpl presenter;

    SaleSubmitObserver(SalePresenterImpl salePresenterImpl, Context observerContext, String message, boolean showProgress, boolean cancelable, Context context) {
        super(observerContext, message, showProgress, cancelable);
        this.presenter = salePresenterImpl;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProdSaleBean> commonRespBean) {
        Bundle bundle;
        if (commonRespBean.isSucceed()) {
            // Each report is skipped when view.get() returns null, so a result arriving at that
            // point is silently dropped.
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
        // The error string argument is ignored; the status is -1, the same as for a server
        // failure.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(215, -1, bundle);
        }
    }
}
