/*
 * Delivers a user data response for a SalePresenter, reading the view through viewRef rather than
 * a view field. On success the UserDataBean from getData() is stored, not the whole response.
 * Failure text uses getMsg, like the other SalePresenter observers here. A transport error uses
 * connect_err from errorContext instead. Every branch is skipped when the weak reference has been
 * cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.UserDataBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Reports a UserDataBean response to a UserView as action 227. Status 0 carries the payload under
 * SalePresenter.TAG, -1 carries a "msg" string, and an expired login becomes 173/-99.
 */
class UserDataObserver extends CommonObserver<CommonRespBean<UserDataBean>> {

    /**
     * Presenter whose viewRef holds the weak reference to the UserView.
     */
    final SalePresenter presenter;

    /**
     * Context for loading connect_err in onError; separate from the context given to the
     * superclass.
     */
    final Context errorContext;

    UserDataObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<UserDataBean> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // Built before the view check, so on success the bundle is created even if no view
            // receives it.
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, commonRespBean.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(227, 0, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle errorBundle = new Bundle();
            // getMsg, not getErrorInfo, supplies the failure text for this presenter's observers.
            errorBundle.putString("msg", commonRespBean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(227, -1, errorBundle);
        }
    }

    @Override
    protected void onError(String error) {
        // The error argument is ignored; the view always receives status -1 with the localized
        // connect_err text.
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(227, -1, bundle);
        }
    }
}
