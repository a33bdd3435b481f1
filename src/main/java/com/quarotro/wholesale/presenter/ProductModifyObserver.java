/*
 * Maps a product modify response to result 141 for the product presenter's view. The second value
 * comes from a chain of status checks: 0 for success, 174 with the server msg, and -88 or -1 with
 * the error info. Expiry instead reports 173 with -99. A transport error also reports 141 with -1,
 * using the local connect_err string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductModifyObserver extends CommonObserver<CommonRespBean> {
    final ProductPresenter presenter;
    final Context context;

    ProductModifyObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean data) {
        // The checks run in this order, so a response matching several flags takes the first one;
        // for example, an expired response that also has isModifyProd set reports 173, never 174.
        if (data.isSucceed()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(141, 0, null);
            }
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (data.isModifyProd()) {
            Bundle bundle = new Bundle();
            // Only this branch reads getMsg rather than getErrorInfo.
            bundle.putString("msg", data.getMsg());
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(141, 174, bundle);
        } else if (data.isDoing()) {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(141, -88, bundle);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(141, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(141, -1, bundle);
        }
    }
}
