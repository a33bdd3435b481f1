/*
 * Handles an order-detail response for the WholesalePresenter's view. Success, refusal and
 * transport error all report under code 241, and expiry uses the shared 173/-99 pair with no
 * bundle. A refusal carries getErrorInfo() under "msg". A transport error carries the connect_err
 * text, resolved through the resource context rather than the base observer's message. Every path
 * checks the presenter's view reference for null and drops the result if the view is gone.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers an OrderDetialEntity to the order view under code 241. On success it stores getData()
 * under WholesalePresenter.TAG.
 */
class OrderDetailObserver extends CommonObserver<CommonRespBean<OrderDetialEntity>> {

    /**
     * Only onError reads this, to resolve R.string.connect_err.
     */
    final Context context;
    final WholesalePresenter presenter;

    OrderDetailObserver(WholesalePresenter presenter,
                        Context context,
                        String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        // The base observer receives the second argument; onError resolves its text through resourceContext.
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }



    @Override
    protected void onSuccess(CommonRespBean<OrderDetialEntity> response) {
        Bundle bundle;
        if (response.isSucceed()) {

            // Returning before the bundle is built means a success with no view builds nothing and
            // sends no callback.
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The bean itself goes under TAG, so the view casts the value it reads back to
            // OrderDetialEntity. ProductListObserver2 and StaffListObserver2 instead store the
            // whole response wrapper.
            bundle.putSerializable(WholesalePresenter.TAG, response.getData());
            presenter.view.get().onPresenterResult(241, 0, bundle);

        } else {
            // Reached only when isSucceed() is false, so an expired response never takes the
            // success path.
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
                // Example: a refusal with getErrorInfo() "order not found" reaches the view as
                // onPresenterResult(241, -1) with msg "order not found".
                presenter.view.get().onPresenterResult(241, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(241, -1, bundle);
        }
    }




}
