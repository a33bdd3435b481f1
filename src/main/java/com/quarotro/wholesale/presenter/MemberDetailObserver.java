/*
 * Passes the outcome of a member detail request to the ShopPresenter's view via onPresenterResult,
 * keyed by code 200. The view sees 0 with a MemberEntity on success, and -1 with a "msg" string on
 * a server failure or transport error. When the response reports an expired session it sees 173
 * with -99 and no bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberEntity;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class MemberDetailObserver extends CommonObserver<CommonRespBean<MemberEntity>> {
    final ShopPresenter presenter;
    final Context context;

    /**
     * The first context is handed to CommonObserver. resourceContext is the one kept for the connect_err
     * string.
     */
    MemberDetailObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<MemberEntity> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // getData() is stored as-is under ShopPresenter.TAG; if it returns null, the view
            // reads null back from the bundle.
            bundle.putSerializable(ShopPresenter.TAG, respBean.getData());
            if (null == presenter.viewRef.get()) return;
            presenter.viewRef.get().onPresenterResult(200, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(200, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // The error argument is not used; the message comes from connect_err, so the view shows a
        // localized text rather than the raw error.
        if (null != presenter.viewRef.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(200, -1, bundle);
        }

    }
}
