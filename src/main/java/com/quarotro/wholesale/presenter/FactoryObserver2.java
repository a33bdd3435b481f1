/*
 * Turns the response of a factory request made through ProductPresenter into a result on that
 * presenter's view. A successful response puts its data in a Bundle under ProductPresenter.TAG and
 * reports code 114 with status 0. A failed response reports 173 with -99 and no Bundle when
 * isExpire() is true, and otherwise 114 with -1 and the server's error text under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class FactoryObserver2 extends CommonObserver<CommonRespBean<FactoryEntity>> {

    final ProductPresenter presenter;

    FactoryObserver2(ProductPresenter productPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productPresenter;
    }

    @Override
    protected void onError(String error) {
    }

    @Override
    protected void onSuccess(CommonRespBean<FactoryEntity> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            // The view is held weakly and may already be gone, so get() is checked before each
            // use, because the reference can be cleared between two calls.
            if (this.presenter.view.get() == null)
                return;
            bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, bean.getData());
            if (this.presenter.view.get() == null)
                return;
            this.presenter.view.get().onPresenterResult(114, 0, bundle);
        } else {
            if (bean.isExpire()) {
                if (this.presenter.view.get() != null)
                    this.presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (this.presenter.view.get() == null)
                return;
            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(114, -1, bundle);
        }
    }
}
