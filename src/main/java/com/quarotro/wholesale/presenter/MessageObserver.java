/*
 * Reports the outcome of a network call to the SalePresenter's view. Success sends 102 with 0, and
 * an expired session sends 173 with -99 and no bundle. Other failures and transport errors send
 * 102 with -1 and a "msg" text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class MessageObserver extends CommonObserver<CommonRespBean> {
    final SalePresenter presenter;
    final Context context;

    /**
     * Progress handling comes from CommonObserver through the first four arguments.
     * resourceContext serves only the error string lookup.
     */
    MessageObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        // The checks run in this order: succeeded, then expired, then everything else.
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(102, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            bundle = new Bundle();
            // This observer takes failure text from getMsg, where several sibling observers use
            // getErrorInfo.
            bundle.putString("msg", bean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(102, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The error argument is discarded in favour of the localized connect_err string.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(102, -1, bundle);
        }

    }
}
