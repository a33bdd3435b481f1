/*
 * Reports a bodiless request made for a ProductDetailPresenter to its view as action 122. A
 * succeeded response yields 0 with no bundle, and an expired session yields 173/-99. A rejected
 * response or a transport error yields -1 with a "msg" string, taken from getErrorInfo or from the
 * connect_err resource on errorContext.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class OperationDeleteObserver extends CommonObserver<CommonRespBean> {

    /**
     * Holds the presenter strongly while the request runs; the view itself is reached only through
     * the presenter's weak reference.
     */
    final ProductDetailPresenter presenter;

    final Context errorContext;

    OperationDeleteObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // Checked before isExpire, so a response carrying both flags is reported as 122/0.
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(122, 0, null);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(122, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // The error argument is ignored, and the user always sees the same connection-error
        // message under status -1.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(122, -1, bundle);
        }
    }
}
