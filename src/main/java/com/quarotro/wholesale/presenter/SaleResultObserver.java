/*
 * Reports to the SalePresenter's view whether a sale request with no typed payload succeeded,
 * under result code 218. Success sends status 0 with no bundle. Failures send status -1 with a
 * "msg" string, and expiry sends code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.UserView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleResultObserver extends CommonObserver<CommonRespBean> {
    final Context context;
    final SalePresenter presenter;

    /**
     * The presenter is used only for its viewRef; the two contexts separate progress handling from
     * string lookup.
     */
    SaleResultObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean result) {
        if (result.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(218, 0, null);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            // This observer reads getMsg rather than getErrorInfo for the server failure text, so
            // the view shows whatever the response holds in that field.
            b.putString("msg", result.getMsg());
            this.presenter.viewRef.get().onPresenterResult(218, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            // On a transport failure, the connect_err string from resourceContext replaces the
            // received error text.
            b.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(218, -1, b);
        }
    }
}
