/*
 * Delivers a store-search response from StorePresenter to its view under request code 249. Success
 * stores the whole response wrapper under StorePresenter.KEY_STORE with result 0. Expiry becomes
 * 173 with -99 and a null Bundle, and other failures send -1 with the server text under "msg".
 * Network errors also send -1, reading connect_err from the resourceContext kept in the context
 * field. Every branch does nothing when the weak view reference is empty.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ShopSearchObserver extends CommonObserver<CommonRespBean<List<ShopSearchBean>>> {
    final StorePresenter presenter;
    final Context context;

    /**
     * Only resourceContext is kept; the first context goes to CommonObserver with the message and
     * flags.
     */
    ShopSearchObserver(StorePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ShopSearchBean>> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The CommonRespBean itself goes in, not getData(), so the receiver must unwrap the
            // list.
            bundle.putSerializable(StorePresenter.KEY_STORE, data);
            if (presenter.view.get() == null) {
                return;
            }
            presenter.view.get().onPresenterResult(249, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(249, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(249, -1, bundle);
        }
    }
}
