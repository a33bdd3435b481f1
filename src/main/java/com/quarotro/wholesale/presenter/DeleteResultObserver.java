/*
 * Relays the outcome of a delete request to the shop presenter's view as result 233. Success sends
 * 0 with no bundle, while a server failure or an error sends -1 with a "msg" text. An expired
 * response sends 173 with -99. Each report is skipped when the view reference returns null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class DeleteResultObserver extends CommonObserver<CommonRespBean> {
    final ShopPresenter presenter;
    /**
     * Set from resourceContext, not from the context given to the base class, and read only in
     * onError.
     */
    final Context context;

    DeleteResultObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean data) {
        if (data.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                // Success carries no bundle, so the view gets only the code pair.
                presenter.viewRef.get().onPresenterResult(233, 0, null);
            }
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", data.getErrorInfo());
                presenter.viewRef.get().onPresenterResult(233, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(233, -1, bundle);
        }
    }

}
