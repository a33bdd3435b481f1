/*
 * Reports the outcome of a request that returns no payload to ProductDetailPresenter's view, under
 * code 111. Only the response flags matter: success sends status 0 with no bundle, and an expired
 * session sends 173 with -99. A server error or network failure sends -1 with a "msg" text, taken
 * from getErrorInfo or from connect_err respectively.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProfileActionObserver extends CommonObserver<CommonRespBean> {
    final ProductDetailPresenter presenter;
    /**
     * Stores resourceContext; the context given to super is kept separately by the base observer.
     */
    final Context context;

    ProfileActionObserver(ProductDetailPresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean t) {
        if (t.isSucceed()) {
            if (this.presenter.view.get() != null) {
                // No bundle is sent on success, so the view gets only code 111 and status 0; the
                // response body is never read.
                this.presenter.view.get().onPresenterResult(111, 0, null);
            }
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(111, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // The error string e is dropped, and the view always sees the same connect_err text,
            // looked up through resourceContext.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(111, -1, resultBundle);
        }
    }
}
