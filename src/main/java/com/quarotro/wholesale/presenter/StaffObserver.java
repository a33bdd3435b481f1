/*
 * Passes staff data requested through ProductPresenter to its view as code 229, with getData()
 * under ProductPresenter.TAG and status 0 on success. A failed response goes to 173 with -99 when
 * isExpire() is true, and otherwise to 229 with -1 and the server's error text under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StaffObserver extends CommonObserver<CommonRespBean<StaffItemBean>> {

    final ProductPresenter presenter;

    StaffObserver(ProductPresenter productPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productPresenter;
    }

    @Override
    protected void onError(String error) {
    }

    @Override
    protected void onSuccess(CommonRespBean<StaffItemBean> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            // The view is checked before the Bundle is built, so nothing is allocated when the
            // view has been released.
            if (this.presenter.view.get() == null)
                return;
            bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, bean.getData());
            this.presenter.view.get().onPresenterResult(229, 0, bundle);
        } else {
            // Expiry takes priority over the error text: an expired response yields only the 173
            // result.
            if (bean.isExpire()) {
                if (this.presenter.view.get() != null)
                    this.presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (this.presenter.view.get() == null)
                return;
            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(229, -1, bundle);
        }
    }
}
