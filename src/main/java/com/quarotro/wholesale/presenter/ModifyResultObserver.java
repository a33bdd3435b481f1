/*
 * Reports the result of a modify request to the shop presenter's view as code 204. Success sends 0
 * with a null bundle, and a server failure or an error sends -1 with a "msg" string. An expired
 * response instead sends 173 with -99. A null view reference makes each branch do nothing.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ModifyResultObserver extends CommonObserver<CommonRespBean> {

    final ShopPresenter presenter;
    /**
     * Holds resourceContext, which is used only to load connect_err in onError.
     */
    final Context context;

    /**
     * The first context goes to the base class, and resourceContext is kept to look up the
     * connection-error text.
     */
    ModifyResultObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean data) {
        // Success is checked first, then expiry, and anything else counts as a plain failure.
        if (data.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(204, 0, null);
            }
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", data.getErrorInfo());
                presenter.viewRef.get().onPresenterResult(204, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(204, -1, bundle);
        }
    }
}
