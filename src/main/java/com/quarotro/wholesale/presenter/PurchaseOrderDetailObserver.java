/*
 * Delivers a PurchaseOrderDetialEntity from a ProductPresenter request to its OrderView as code
 * 243. On success the entity goes in a bundle under ProductPresenter.TAG with 0. Expiry sends 173
 * with -99, and any other response or transport error sends 243 with -1 and a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PurchaseOrderDetailObserver extends CommonObserver<CommonRespBean<PurchaseOrderDetialEntity>> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * Only the first four arguments reach CommonObserver. resourceContext is stored to read
     * R.string.connect_err later.
     */
    PurchaseOrderDetailObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<PurchaseOrderDetialEntity> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            // With no view available, the method returns before building a bundle.
            if (this.presenter.view.get() == null) {
                return;
            }

            bundle = new Bundle();
            // putSerializable compiles only because PurchaseOrderDetialEntity is Serializable. A
            // null getData() is passed through as is.
            bundle.putSerializable(ProductPresenter.TAG, bean.getData());
            this.presenter.view.get().onPresenterResult(243, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            // Failures are reached only when the bean is neither succeeded nor expired.
            if (this.presenter.view.get() == null) {
                return;
            }

            bundle = new Bundle();
            // The view reads the failure text from "msg", filled from getErrorInfo.
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(243, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // Connection failures share 243 with -1 with server failures, and are told apart only
            // by their text.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(243, -1, bundle);
        }

    }
}
