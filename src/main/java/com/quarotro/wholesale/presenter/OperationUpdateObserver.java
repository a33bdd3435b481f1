/*
 * Reports a bodiless request made for a ProductDetailPresenter to its view as action 121. Status 0
 * with a null bundle means success, and 173/-99 means the login expired. Status -1 carries a "msg"
 * string: getErrorInfo when the server rejects the request, or connect_err loaded through
 * errorContext when the request fails in transport.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class OperationUpdateObserver extends CommonObserver<CommonRespBean> {

    /**
     * Its weak view field is dereferenced at callback time, and a cleared reference makes every
     * branch a no-op.
     */
    final ProductDetailPresenter presenter;

    final Context errorContext;

    OperationUpdateObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // The success test comes first, so expiry is considered only for a response that did not
        // succeed.
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(121, 0, null);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(121, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // Network failures and rejected responses share status -1, so the view can tell them apart
        // only by the message text.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(121, -1, bundle);
        }
    }
}
