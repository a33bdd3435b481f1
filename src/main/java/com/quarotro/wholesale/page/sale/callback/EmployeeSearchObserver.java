/*
 * Handles the employee search response for SalePresenterImpl and reports it to the presenter's
 * view through onPresenterResult with request code 203. A successful response is stored whole
 * under SalePresenterImpl.TAG with status 0. A failed one sends status -1 with the server's error
 * text under msg. An expired one instead sends code 173 with status -99 and no bundle. A
 * connection error sends 203 with -1 and the connect_err string, and every path does nothing once
 * the weakly held view is gone.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class EmployeeSearchObserver extends CommonObserver<CommonRespBean<List<EmployeeBean>>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * context goes to the superclass, and errorContext supplies the error text. The presenter passes
     * the same object for both.
     */
    EmployeeSearchObserver(SalePresenterImpl presenter, Context context, String msg, boolean showMessage, boolean cancleable, Context errorContext) {
        super(context, msg, showMessage, cancleable);
        this.presenter = presenter;
        this.context = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<EmployeeBean>> caEmployeeInfoList) {
        if (caEmployeeInfoList.isSucceed()) {
            if (null == presenter.view.get()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The whole response wrapper is stored, not only its data list, so the receiver
            // unwraps it itself.
            bundle.putSerializable(SalePresenterImpl.TAG, caEmployeeInfoList);

            if (null == presenter.view.get()) {
                return;
            }

            presenter.view.get().onPresenterResult(203, 0, bundle);
        } else {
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
            presenter.view.get().onPresenterResult(203, -1, bundle);
        }
    }

    @Override
    protected void onError(String e) {
        // The error text passed in is not used; the message here is the fixed connect_err string
        // read from the stored error context.
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(203, -1, bundle);
        }
    }
}
