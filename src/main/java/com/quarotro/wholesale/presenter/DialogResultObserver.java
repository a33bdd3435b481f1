/*
 * Handles a bodiless response for a SalePresenter and reads its view through viewRef. Unlike the
 * ExpendPresenter observers, it calls DialogUtil.closeCommonProgressBar itself on expiry, on a
 * failed response and on a transport error. The success path does not close it and only hands the
 * bean to the view. Failure text comes from getMsg on the response, or from the connect_err string
 * on errorContext.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

/**
 * Reports a bodiless result to a UserView as action 230. On success, the whole CommonRespBean is
 * placed under SalePresenter.TAG rather than a data field.
 */
class DialogResultObserver extends CommonObserver<CommonRespBean> {

    /**
     * Presenter whose viewRef field holds the weak reference to the view that receives every
     * result.
     */
    final SalePresenter presenter;

    /**
     * Context used only to load connect_err when the request itself fails.
     */
    final Context errorContext;

    DialogResultObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // The bundle is built before the view check, so on success it exists even when no view is
        // left to receive it.
        if (commonRespBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, commonRespBean);
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(230, 0, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            DialogUtil.closeCommonProgressBar();
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            // The progress bar is closed before the view check, so it closes even when the view
            // has already been collected.
            DialogUtil.closeCommonProgressBar();
            if (this.presenter.viewRef.get() != null) {
                Bundle errorBundle = new Bundle();
                // Reads getMsg, whereas the ExpendPresenter observers read getErrorInfo for the
                // same kind of message.
                errorBundle.putString("msg", commonRespBean.getMsg());
                this.presenter.viewRef.get().onPresenterResult(230, -1, errorBundle);
            }
        }
    }

    @Override
    protected void onError(String error) {
        // Same order as the failure branch: close the bar first, then report 230/-1 with the fixed
        // connection-error text.
        DialogUtil.closeCommonProgressBar();
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(230, -1, bundle);
        }
    }
}
