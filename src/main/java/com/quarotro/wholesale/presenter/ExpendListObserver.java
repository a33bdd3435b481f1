/*
 * Passes the outcome of a request for an ExpendListBean to the view of ExpendPresenter through
 * onPresenterResult under code 192. On success only the payload goes into the bundle. A failed
 * response with isExpire() true is routed to code 173 with status -99 instead. Server errors carry
 * the text from getErrorInfo(), and network errors carry the localized connect_err string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ExpendListObserver extends CommonObserver<CommonRespBean<ExpendListBean>> {
    /**
     * Used only by onError to look up R.string.connect_err. It is kept apart from the context
     * given to CommonObserver.
     */
    final Context targetContext;
    final ExpendPresenter presenter;

    ExpendListObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context targetContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.targetContext = targetContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ExpendListBean> bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            // Only the ExpendListBean payload is stored under ExpendPresenter.TAG, not the
            // response wrapper.
            bundle.putSerializable(ExpendPresenter.TAG, bean.getData());
            if (this.presenter.view.get() == null) {
                return;
            }

            this.presenter.view.get().onPresenterResult(192, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.view.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(192, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        // The incoming error text is dropped, and the view gets the connect_err resource string
        // instead. So every network failure reads the same under code 192 with status -1.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.targetContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(192, -1, bundle);
        }
    }
}
