/*
 * Routes the response of a RemoteDataSource modification call to its view, with more outcomes than
 * the sibling observers. Success sends 159 with 0, and expiry sends 173 with -99. isModifyProd
 * sends 141 with 174 and getMsg, isDoing sends 159 with -88 and getErrorInfo, and anything else
 * sends 159 with -1.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdModifyObserver extends CommonObserver<CommonRespBean> {
    final RemoteDataSource presenter;
    final Context context;

    ProdModifyObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        // The checks run in order, so a bean matching several tests takes the earliest branch. For
        // example, one both expired and isModifyProd reports 173 only.
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(159, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (bean.isModifyProd()) {
            // Here the bundle is built before the view check, unlike the later branches. The
            // result code 141 differs from this observer's usual 159.
            bundle = new Bundle();
            bundle.putString("msg", bean.getMsg());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(141, 174, bundle);
            }
        } else if (bean.isDoing()) {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(159, -88, bundle);
        } else {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(159, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            // Connection errors use the generic -1 path with the localized connect_err text, never
            // -88 or 174.
            this.presenter.viewRef.get().onPresenterResult(159, -1, bundle);
        }

    }
}
