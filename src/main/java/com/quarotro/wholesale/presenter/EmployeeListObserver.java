/*
 * Hands the employee search response to the StaffPresenter's view, with statuses 0, -1 and -99
 * meaning the same as in the other observers. Code 203 carries both success and failure, while
 * expiry is reported under code 173.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Delivers the employee list from StaffPresenter.searchEmployees to the AddressView as code 203.
 */
class EmployeeListObserver extends CommonObserver<CommonRespBean<List<EmployeeBean>>> {
    /**
     * Read through viewRef.get() at delivery time. A null result means nothing is delivered.
     */
    final StaffPresenter presenter;

    EmployeeListObserver(StaffPresenter employeePresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = employeePresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<EmployeeBean>> returnBean) {
        if (returnBean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                Bundle bundle = new Bundle();
                // The whole CommonRespBean, not just its list, is stored under
                // StaffPresenter.EMPLOYEE_KEY, so the view must unwrap it to reach the
                // List<EmployeeBean>.
                bundle.putSerializable(StaffPresenter.EMPLOYEE_KEY, returnBean);
                if (this.presenter.viewRef.get() != null) {
                    this.presenter.viewRef.get().onPresenterResult(203, 0, bundle);
                }
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(203, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The raw transport error goes under "msg", the key the server-failure branch also
            // uses, so the view can read both the same way.
            bundle.putString("msg", errorMsg);
            this.presenter.viewRef.get().onPresenterResult(203, -1, bundle);
        }
    }
}
