/*
 * Hands a PurchaseOrderEntity from a ProductPresenter request to its OrderView as code 142.
 * Success bundles the entity under ProductPresenter.TAG with 0. An expired session sends 173 with
 * -99, and server or transport failures send 142 with -1 and a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PurchaseOrderObserver extends CommonObserver<CommonRespBean<PurchaseOrderEntity>> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * The first context and flags set up CommonObserver's progress dialog handling.
     * resourceContext supplies only the connect_err text.
     */
    PurchaseOrderObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<PurchaseOrderEntity> bean) {
        Bundle bundle;
        // The order is success, then expiry, then failure, so each response produces at most one
        // view callback.
        if (bean.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }

            bundle = new Bundle();
            // PurchaseOrderEntity must be Serializable for this call. Its getData() value is
            // stored unchanged, null included.
            bundle.putSerializable(ProductPresenter.TAG, bean.getData());
            this.presenter.view.get().onPresenterResult(142, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.view.get() == null) {
                return;
            }

            bundle = new Bundle();
            // On failure the view gets getErrorInfo under "msg" rather than any entity.
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(142, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The error argument goes unused, and the message is always the localized connect_err
            // string.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(142, -1, bundle);
        }

    }
}
