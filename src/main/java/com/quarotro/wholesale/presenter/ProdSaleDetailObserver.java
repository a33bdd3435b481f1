/*
 * Delivers the ProdSaleDetialEntity from a ProductPresenter request to its OrderView under code
 * 261. On success the entity is put in a bundle under ProductPresenter.TAG with 0. An expired
 * session sends 173 with -99, and failures send -1 with a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdSaleDetailObserver extends CommonObserver<CommonRespBean<ProdSaleDetialEntity>> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * The first four arguments configure CommonObserver's progress handling. resourceContext is
     * used only for the connection-error text.
     */
    ProdSaleDetailObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProdSaleDetialEntity> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            // Returning early here skips building the bundle when no view is available.
            if (this.presenter.view.get() == null) {
                return;
            }

            bundle = new Bundle();
            // putSerializable requires ProdSaleDetialEntity to be Serializable. getData() is
            // stored as returned, so the view must cope with a null entry.
            bundle.putSerializable(ProductPresenter.TAG, bean.getData());
            this.presenter.view.get().onPresenterResult(261, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.view.get() == null) {
                return;
            }

            bundle = new Bundle();
            // Failure text comes from getErrorInfo under "msg", a different key from the success
            // payload's TAG.
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(261, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The error argument is ignored. The view gets 261 with -1 and the localized
            // connect_err text.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(261, -1, bundle);
        }

    }
}
