/*
 * Reports a payload-less response to ProductDetailPresenter's view under code 113. Success sends
 * status 0 and no bundle, and an expired session sends 173 with -99. A server failure sends -1
 * with both the error text and the response code. A network failure sends -1 with only the
 * connect_err text, so the view cannot rely on "code" being present.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProfileResultObserver extends CommonObserver<CommonRespBean> {
    final ProductDetailPresenter presenter;
    final Context context;

    ProfileResultObserver(ProductDetailPresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean t) {
        if (t.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(113, 0, null);
            }
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            // "code" is the only extra key among these observers' failure bundles; it lets the
            // view branch on the server's own code as well as the message.
            resultBundle.putString("code", t.getCode());
            this.presenter.view.get().onPresenterResult(113, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // Network errors carry only "msg", so a view reading "code" here gets null from the
            // Bundle.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(113, -1, resultBundle);
        }
    }
}
