/*
 * Passes the result of an employee-list request to the ExpendPresenter's view under code 203. On
 * success the whole response, not just the list, goes under ExpendPresenter.TAG with status 0.
 * Server failures and transport errors both arrive as status -1 with a "msg" string. An expired
 * response becomes code 173 with status -99 and no bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.GoodsView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class EmployeeListObserver2 extends CommonObserver<CommonRespBean<List<EmployeeBean>>> {
    final ExpendPresenter presenter;

    EmployeeListObserver2(ExpendPresenter expendPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = expendPresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<EmployeeBean>> result) {
        Bundle b;
        if (result.isSucceed()) {
            // Returns early, without building a bundle, when there is no view to receive it.
            if (this.presenter.view.get() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The complete CommonRespBean is stored, so the view must call getData itself to reach
            // the List of EmployeeBean.
            bundle.putSerializable(ExpendPresenter.TAG, result);
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(203, 0, bundle);
            }
        } else if (result.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.view.get().onPresenterResult(203, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            // Unlike the observers that substitute connect_err, this one forwards the error text
            // it receives unchanged, so it takes no resource context.
            b.putString("msg", error);
            this.presenter.view.get().onPresenterResult(203, -1, b);
        }
    }
}
