/*
 * Turns the response to a request that returns no body into one result call on the presenter's
 * view, using action 188. Success sends status 0 with no bundle. A failed response or a transport
 * error sends status -1 with a "msg" string in a Bundle. Every branch first checks the weak view
 * reference, so nothing is reported once the view has been collected.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class CommissionResultObserver extends CommonObserver<CommonRespBean> {

    /**
     * Presenter whose weak view field is read at callback time, not at construction, to find the
     * receiver of each result.
     */
    final ExpendPresenter presenter;

    /**
     * Used only in onError to load the connection-error text, because a failed response supplies
     * its own message through getErrorInfo.
     */
    final Context errorContext;

    CommissionResultObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // isSucceed is tested before isExpire, so a response flagged as both is reported as 188/0
        // and never as an expired login.
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(188, 0, null);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(188, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(188, -1, bundle);
        }
    }
}
