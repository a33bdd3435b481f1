/*
 * Turns the reply to StorePresenter.fetchStoreList into a view callback under request code 248.
 * Success puts the StoreListBean from getData() under StorePresenter.KEY_STORE with result 0.
 * Expiry sends 173 with -99 and no Bundle, and a failed response sends -1 with the server's error
 * text under "msg". A transport error also sends -1, with the local connect_err string. Each path
 * is skipped once the weak view reference is empty.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StoreDetailObserver2 extends CommonObserver<CommonRespBean<StoreListBean>> {
    final StorePresenter presenter;
    final Context context;

    /**
     * The first context goes to the superclass, and resourceContext is kept only to read the connect_err
     * string in onError.
     */
    StoreDetailObserver2(StorePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StoreListBean> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // Only the unwrapped data goes in here, unlike ShopSearchObserver, which uses the same
            // key.
            bundle.putSerializable(StorePresenter.KEY_STORE, data.getData());
            if (presenter.view.get() == null) {
                return;
            }
            presenter.view.get().onPresenterResult(248, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(248, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        // This uses the same request code and result as the failure branch above, so the view sees
        // a network error and a server refusal alike, differing only in the message text.
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(248, -1, bundle);
        }
    }
}
