/*
 * Reports a supplier save to the view of ProductDetailPresenter under code 226, with no bundle on
 * success. Server-side failures pass getErrorInfo() under "msg". Network errors pass the
 * connect_err resource text instead of the raw error. A failed response with isExpire() true sends
 * code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SupplierSaveObserver extends CommonObserver<CommonRespBean> {
    /**
     * Needed only to resolve R.string.connect_err in onError.
     */
    final Context targetContext;
    final ProductDetailPresenter presenter;

    SupplierSaveObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context targetContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.targetContext = targetContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        if (bean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(226, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(226, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The error argument is ignored in favour of the fixed localized string, so every
            // network failure looks the same to the view.
            bundle.putString("msg", this.targetContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(226, -1, bundle);
        }
    }
}
