/*
 * Reports the result of a network call to the ExpendPresenter's GoodsView. It follows the same
 * branch order and null handling as the other observers, under code 218.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Used by addCommissionSetting. Results reach the GoodsView as 218: 0 on success,
 * -1 with "msg" on failure. An expired session sends 173/-99 instead.
 */
class SubmitFormObserver extends CommonObserver<CommonRespBean> {
    final ExpendPresenter presenter;
    final Context context;

    /**
     * The second context and the flags drive CommonObserver's progress handling. resourceContext
     * is used only to read connect_err.
     */
    SubmitFormObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        // Success is checked before expiry, and each response produces at most one view callback.
        if (bean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(218, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            bundle = new Bundle();
            // The failure text here is getErrorInfo, not getMsg.
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(218, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The passed-in error text is discarded in favour of the localized connect_err string.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(218, -1, bundle);
        }

    }
}
