/*
 * Reports the outcome of a product request that returns no payload to RemoteDataSource's view.
 * Failures are sorted in a fixed order: expiry first with 173/-99, then a modify-product flag with
 * code 141 and status 174 carrying getMsg. Next comes a "doing" flag with 159/-88, and everything
 * else gets 159/-1; the last two carry getErrorInfo. Success gives 159 with 0 and no Bundle, and a
 * network error gives 159 with -1 and the connection error string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductObserver extends CommonObserver<CommonRespBean> {
    final Context context;
    final RemoteDataSource presenter;
    ProductObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
        this.context = resourceContext;
    }
    @Override
    protected void onSuccess(CommonRespBean respBean) {
        if (respBean.isSucceed()) {
            if (presenter.viewRef.get()!= null) {
                presenter.viewRef.get().onPresenterResult(159, 0, null);
            }
        } else {
            if (respBean.isExpire()) {
                if (presenter.viewRef.get()!= null) {
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
            } else {
                // Order matters here. A reply flagged both expired and modify-product reports only
                // the expiry, and a reply with both modify-product and doing set reports 141/174.
                if (respBean.isModifyProd()) {
                    Bundle bundle = new Bundle();
                    // This branch reads getMsg, while the later failure branches read
                    // getErrorInfo.
                    bundle.putString("msg", respBean.getMsg());
                    if (presenter.viewRef.get()!= null) {
                        presenter.viewRef.get().onPresenterResult(141, 174, bundle);
                    }
                } else {
                    if (respBean.isDoing()) {
                        if (presenter.viewRef.get() == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", respBean.getErrorInfo());
                        presenter.viewRef.get().onPresenterResult(159, -88, bundle);
                    } else {
                        if (presenter.viewRef.get() == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", respBean.getErrorInfo());
                        presenter.viewRef.get().onPresenterResult(159, -1, bundle);
                    }
                }
            }
        }
    }

    @Override
    protected void onError(String e) {
        if (presenter.viewRef.get()!= null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(159, -1, bundle);
        }
    }
}
