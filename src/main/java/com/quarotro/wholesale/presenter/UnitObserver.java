/*
 * Sits between ProductDetailPresenter and its view, delivering the unit reply in one of four ways.
 * The view reference is read on each path, and the result is dropped when it is empty. An expired
 * reply goes out separately as 173 with -99 and no Bundle. A network error reuses the 110/-1
 * shape, with the connection error string taken from resourceContext.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Reports the addUnit reply from ProductDetailPresenter.addUnit. It puts the UnitBean data under
 * ProductDetailPresenter.TAG with code 110/0, or reports 110/-1 with a "msg" string.
 */
class UnitObserver extends CommonObserver<CommonRespBean<UnitBean>> {
    final Context context;
    final ProductDetailPresenter presenter;
    UnitObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }
    @Override
    protected void onSuccess(CommonRespBean<UnitBean> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The Bundle holds just the UnitBean from getData, so the view casts the serializable
            // back to UnitBean rather than to the response wrapper.
            bundle.putSerializable(ProductDetailPresenter.TAG, respBean.getData());
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(110, 0, bundle);
        } else {
            if (respBean.isExpire()) {
                if (presenter.view.get() != null)
                    presenter.view.get().onPresenterResult(173, -99, null);
            } else {
                if (presenter.view.get() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("msg", respBean.getErrorInfo());
                presenter.view.get().onPresenterResult(110, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String e) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(110, -1, bundle);
        }

    }
}
