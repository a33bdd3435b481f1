/*
 * Handles the WholesalePresenter request that returns a SalesGetOrderEntity. Success, refusal and
 * transport error all report under one code. Expiry goes out as 173/-99 with no bundle. A refusal
 * carries getErrorInfo() under "msg", and a transport error carries the connect_err string instead
 * of the base observer's message. Each branch reads the presenter's view reference and does
 * nothing when it yields null, so a late response after the view is gone produces no callback.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers a SalesGetOrderEntity to the order view under code 143. Only getData() is stored under
 * WholesalePresenter.TAG.
 */
class SalesOrderObserver2 extends CommonObserver<CommonRespBean<SalesGetOrderEntity>> {

    /**
     * Only onError reads this, to resolve R.string.connect_err.
     */
    final Context context;
    final WholesalePresenter presenter;

    SalesOrderObserver2(WholesalePresenter presenter,
                        Context context,
                        String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        // Only the second argument reaches the base observer; resourceContext supplies the connect_err text.
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }



    @Override
    protected void onSuccess(CommonRespBean<SalesGetOrderEntity> response) {
        Bundle bundle;
        if (response.isSucceed()) {
            // Returning before the bundle is built avoids work when the view is already gone.
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The view reads this key back as a SalesGetOrderEntity, as SaleOrderObserver2 does
            // with its own bean.
            bundle.putSerializable(WholesalePresenter.TAG, response.getData());
            presenter.view.get().onPresenterResult(143, 0, bundle);
        } else {
            // Reached only for responses whose isSucceed() is false.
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
                // Example: getErrorInfo() "order closed" gives onPresenterResult(143, -1) with msg
                // "order closed".
                presenter.view.get().onPresenterResult(143, -1, bundle);
            }
        }

    }

    @Override
    protected void onError(String errorMessage) {

        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The errorMessage argument is not used, so the view cannot tell one transport error
            // from another.
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(143, -1, bundle);
        }
    }




}
