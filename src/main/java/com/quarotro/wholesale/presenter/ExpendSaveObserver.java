/*
 * Reports the result of an expense save, whose response carries no payload, to the view of
 * ExpendPresenter. Success sends code 191 with status 0 and a null bundle, so the receiver must
 * not read extras for that case. Failures use code 191 with status -1, with the "msg" text taken
 * from getErrorInfo() or from the connect_err resource. A failed response with isExpire() true
 * sends code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ExpendSaveObserver extends CommonObserver<CommonRespBean> {
    final Context targetContext;
    final ExpendPresenter presenter;

    ExpendSaveObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context targetContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.targetContext = targetContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        if (bean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(191, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(191, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.targetContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(191, -1, bundle);
        }
    }
}
