/*
 * Turns one response into a result for the presenter's view under code 138. Success gives status 0
 * with the payload and failure gives -1 with a message. When isExpire() holds, the shared code 173
 * is sent with status -99 and no bundle.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PendDetialEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PendDetailObserver extends CommonObserver<CommonRespBean<PendDetialEntity>> {
    /**
     * Used only to load the connect_err string in onError; the separate observerContext goes to
     * CommonObserver.
     */
    final Context context;
    final SalePresenterImpl presenter;

    PendDetailObserver(SalePresenterImpl salePresenterImpl, Context observerContext, String message, boolean showProgress, boolean cancelable, Context context) {
        super(observerContext, message, showProgress, cancelable);
        this.presenter = salePresenterImpl;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean<PendDetialEntity> commonRespBean) {
        Bundle bundle;
        // Checks run in order: isSucceed, then isExpire, then anything else. Each branch reports
        // only when view.get() is non-null.
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                Bundle dataBundle = new Bundle();
                // Only getData() is stored under KEY_DATA, not the whole response wrapper.
                dataBundle.putSerializable(SalePresenterImpl.KEY_DATA, commonRespBean.getData());
                this.presenter.view.get().onPresenterResult(138, 0, dataBundle);
            }
        } else if (commonRespBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(138, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The error text passed in is not forwarded; the view always gets the fixed
            // connect_err message with status -1.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(138, -1, bundle);
        }
    }
}
