/*
 * Hands the response to a member option list request to the ShopPresenter's view under code 202.
 * Success maps to 0, expiry to 173 with -99, and other server failures to -1 with a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class MemberOptionObserver extends CommonObserver<CommonRespBean<List<MemberOptionBean>>> {
    final ShopPresenter presenter;

    MemberOptionObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<MemberOptionBean>> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // Stores the whole CommonRespBean wrapper rather than its list, so the view unpacks
            // getData() from the bundle itself.
            bundle.putSerializable(ShopPresenter.TAG, respBean);
            if (null == presenter.viewRef.get()) return;
            presenter.viewRef.get().onPresenterResult(202, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            // The view reference is checked before the bundle is built, so nothing is allocated
            // when the view is gone.
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(202, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        presenter.viewRef.get();
    }
}
