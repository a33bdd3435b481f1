/*
 * Handles a sale-order response for the WholesalePresenter's view under code 142. Success stores
 * only the SaleOrderEntity from getData() under WholesalePresenter.TAG with result 0. A
 * non-expired refusal sends -1 with getErrorInfo() under "msg", and expiry sends 173/-99 with no
 * bundle. A transport error sends -1 with the connect_err text instead of the base observer's
 * message. Every path first checks the presenter's view reference and drops the result when it is
 * null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleOrderObserver2 extends CommonObserver<CommonRespBean<SaleOrderEntity>> {

    /**
     * Only onError reads this, to resolve R.string.connect_err.
     */
    final Context context;
    final WholesalePresenter presenter;

    SaleOrderObserver2(WholesalePresenter presenter,
                       Context context,
                       String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        // The base observer gets the second argument; the network-error text is resolved through
        // resourceContext.
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }



    @Override
    protected void onSuccess(CommonRespBean<SaleOrderEntity> response) {
        Bundle bundle;
        if (response.isSucceed()) {

            // The early return skips building the bundle when the view is already gone.
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The view reads this key back as a SaleOrderEntity, not as the response wrapper.
            bundle.putSerializable(WholesalePresenter.TAG, response.getData());
            presenter.view.get().onPresenterResult(142, 0, bundle);

        } else {
            // Only failed responses reach this check, so a success is never reported as expired.
            if (response.isExpire()) {
                if (presenter.view.get() != null) {
                    // expired response is reported with its own code
                    presenter.view.get().onPresenterResult(173, -99, null);
                }
            } else {
                if (presenter.view.get() == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("msg", response.getErrorInfo());
                // Example: getErrorInfo() "stock insufficient" yields onPresenterResult(142, -1)
                // with msg "stock insufficient".
                presenter.view.get().onPresenterResult(142, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            // errorMessage is not used, so each transport error reaches the view with the same
            // text.
            presenter.view.get().onPresenterResult(142, -1, bundle);
        }
    }




}
