/*
 * Reports a staff search started by ProductPresenter.searchStaff to the view under request code
 * 147. On success the whole response is stored under ProductPresenter.TAG with result 0. Expiry
 * gives 173 with -99, and other failures give -1 with the error text under "msg". A cleared view
 * reference suppresses each callback, and onError is empty, so a transport failure leaves the view
 * without a reply.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class StaffListObserver extends CommonObserver<CommonRespBean<List<StaffItemBean>>> {
    final ProductPresenter presenter;

    StaffListObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<StaffItemBean>> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // ProductInfoListObserver2 uses this key too, with code 149 instead of 147.
            bundle.putSerializable(ProductPresenter.TAG, data);
            presenter.view.get().onPresenterResult(147, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(147, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
