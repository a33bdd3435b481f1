/*
 * Reports the outcome of a save request to the shop presenter's view as result 211. Success sends
 * 0 with no bundle, and a rejection by the server or a failed call sends -1 with a "msg" text. An
 * expired response sends 173 with -99. When viewRef yields null, the result is dropped.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaveResultObserver extends CommonObserver<CommonRespBean> {
    /**
     * Only its viewRef is read, once for the null check and again for the call.
     */
    final ShopPresenter presenter;
    final Context context;

    /**
     * The first context is handed to the base class, and resourceContext is the one used to read the
     * connection-error string.
     */
    SaveResultObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean data) {
        if (data.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(211, 0, null);
            }
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", data.getErrorInfo());
                // This uses the same code pair as the onError path, so the view can tell the two
                // apart only by the msg text.
                presenter.viewRef.get().onPresenterResult(211, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(211, -1, bundle);
        }
    }

}
