/*
 * Handles the member search response for the presenter and reports through onPresenterResult under
 * request code 201. Success stores the entire response, wrapper included, under
 * SalePresenterImpl.TAG with status 0. A plain failure sends status -1 with the response's error
 * text under msg. An expired response sends code 173 with status -99 and a null bundle, which the
 * view must accept. A transport error sends 201, -1 and the connect_err string from the stored
 * error context, and nothing is sent once the weak view reference is empty.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class MemberSearchObserver extends CommonObserver<CommonRespBean<List<MemberDataBean>>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * context goes to the superclass. errorContext is kept for the error string; the presenter passes
     * the same object for both.
     */
    MemberSearchObserver(SalePresenterImpl presenter, Context context, String msg, boolean showMessage, boolean cancleable, Context errorContext) {
        super(context, msg, showMessage, cancleable);
        this.presenter = presenter;
        this.context = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<MemberDataBean>> caEmployeeInfoList) {
        if (caEmployeeInfoList.isSucceed()) {
            if (null == presenter.view.get()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenterImpl.TAG, caEmployeeInfoList);
            presenter.view.get().onPresenterResult(201, 0, bundle);
        } else {
            // Expiry is checked before the general failure, so an expired response never reaches
            // the 201 error report.
            if (caEmployeeInfoList.isExpire()) {
                if (null != presenter.view.get()) {
                    presenter.view.get().onPresenterResult(173, -99, null);
                }
                return;
            }
            if (null == presenter.view.get()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("msg", caEmployeeInfoList.getErrorInfo());
            presenter.view.get().onPresenterResult(201, -1, bundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(201, -1, bundle);
        }
    }
}
