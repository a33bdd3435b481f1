/*
 * Applies the same outcome mapping as the detail observer, but under code 136 for a list response.
 * Success gives status 0 with data, failure gives -1 with a message, and expiry gives 173 with
 * -99. Network errors also map to 136 with -1.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class PendListObserver extends CommonObserver<CommonRespBean<List<PendListBean>>> {
    /**
     * Read only in onError to look up connect_err; CommonObserver receives observerContext
     * instead.
     */
    final Context context;
    final SalePresenterImpl presenter;

    PendListObserver(SalePresenterImpl salePresenterImpl, Context observerContext, String message, boolean showProgress, boolean cancelable, Context context) {
        super(observerContext, message, showProgress, cancelable);
        this.presenter = salePresenterImpl;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<PendListBean>> commonRespBean) {
        Bundle bundle;
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                Bundle dataBundle = new Bundle();
                // Unlike the detail observer, this stores the whole CommonRespBean under KEY_DATA,
                // so the receiver must read it as the response wrapper and call getData() itself.
                dataBundle.putSerializable(SalePresenterImpl.KEY_DATA, commonRespBean);
                this.presenter.view.get().onPresenterResult(136, 0, dataBundle);
            }
        } else if (commonRespBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            bundle = new Bundle();
            // The server's text from getErrorInfo() goes under "msg", the same key onError uses
            // for connect_err.
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(136, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(136, -1, bundle);
        }
    }
}
