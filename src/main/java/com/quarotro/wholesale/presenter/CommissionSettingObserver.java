/*
 * Passes the result of a commission-settings request to ExpendPresenter's view. A successful reply
 * goes in a Bundle under ExpendPresenter.TAG with code 217 and status 0. An expired reply yields
 * 173 with -99, while other failures and network errors yield 217 with -1 plus a "msg" string.
 * Results are dropped when the view reference is empty.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class CommissionSettingObserver extends CommonObserver<CommonRespBean<List<CommissionSettingBean>>> {
    final Context context;
    final ExpendPresenter presenter;
    /**
     * resourceContext is used only for the connection error text.
     */
    CommissionSettingObserver(ExpendPresenter expendPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = expendPresenter;
        this.context = resourceContext;
    }
    @Override
    protected void onSuccess(CommonRespBean<List<CommissionSettingBean>> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // Unlike the single-entity observers, this stores the whole reply, so the view must
            // read a CommonRespBean and take the list of CommissionSettingBean from it.
            bundle.putSerializable(ExpendPresenter.TAG, respBean);
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(217, 0, bundle);
        } else {
            if (respBean.isExpire()) {
                if (presenter.view.get() != null)
                    presenter.view.get().onPresenterResult(173, -99, null);
            } else {
                if (presenter.view.get() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("msg", respBean.getErrorInfo());
                presenter.view.get().onPresenterResult(217, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String e) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(217, -1, bundle);
        }

    }
}
