/*
 * Handles a staff-list response for the WholesalePresenter's view. Success, expiry and refusal
 * each lead to at most one onPresenterResult call, and the view reference is checked for null
 * before each. A refusal carries getErrorInfo() under "msg" with result -1, and expiry sends
 * 173/-99 with no bundle. The steps mirror ProductListObserver2 with a different list type and
 * code.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Delivers a staff list to the order view under code 147. On success the whole response is stored
 * under WholesalePresenter.TAG.
 */
class StaffListObserver2 extends CommonObserver<CommonRespBean<List<StaffItemBean>>> {


    final WholesalePresenter presenter;

    StaffListObserver2(WholesalePresenter presenter,
                       Context context,
                       String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<StaffItemBean>> response) {
        Bundle bundle;
        if (response.isSucceed()) {
            // Returning before the bundle is built means a success with no view allocates nothing.
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The whole wrapper is stored, so the view casts back to CommonRespBean and reads the
            // list with getData(). putSerializable accepts it only because CommonRespBean is
            // Serializable.
            bundle.putSerializable(WholesalePresenter.TAG, response
            );
            presenter.view.get().onPresenterResult(147, 0, bundle);
        } else {
            // Reached only when isSucceed() is false, so expiry never overrides a success.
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
                // Example: getErrorInfo() "no staff" becomes onPresenterResult(147, -1) with msg
                // "no staff".
                presenter.view.get().onPresenterResult(147, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {

    }


}
