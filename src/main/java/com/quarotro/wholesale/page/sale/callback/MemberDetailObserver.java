/*
 * Handles the member detail response and reports it to the presenter's view with request code 206.
 * Success sends status 0 with only the response's data object under SalePresenterImpl.TAG. Failure
 * sends status -1 with the error text under msg, and an expired response sends code 173 with
 * status -99 and no bundle. A connection error produces 206 and -1 with the connect_err string,
 * and each report is skipped when the weakly held view has been cleared.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class MemberDetailObserver extends CommonObserver<CommonRespBean<MemberDetailBean>> {
    final SalePresenterImpl presenter;
    final Context context;

    /**
     * context goes to the superclass; errorContext is the one used for the error text.
     */
    MemberDetailObserver(SalePresenterImpl presenter, Context context, String msg, boolean showMessage, boolean cancleable, Context errorContext) {
        super(context, msg, showMessage, cancleable);
        this.presenter = presenter;
        this.context = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<MemberDetailBean> caEmployeeInfoList) {
        if (caEmployeeInfoList.isSucceed()) {
            Bundle bundle = new Bundle();
            // Unlike the search observers, this stores only getData, so the receiver gets the
            // MemberDetailBean itself; the bundle is built before the view check.
            bundle.putSerializable(SalePresenterImpl.TAG, caEmployeeInfoList.getData());

            if (null == presenter.view.get()) {
                return;
            }

            presenter.view.get().onPresenterResult(206, 0, bundle);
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
            presenter.view.get().onPresenterResult(206, -1, bundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(206, -1, bundle);
        }
    }
}
