/*
 * Forwards the member points detail response to the ShopPresenter's view under code 208, or as 173
 * with -99 on an expired session. Both server failures and transport errors arrive as -1 with a
 * "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberPointsDetail;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class MemberPointsDetailObserver extends CommonObserver<CommonRespBean<MemberPointsDetail>> {
    final ShopPresenter presenter;

    MemberPointsDetailObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<MemberPointsDetail> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // Only the MemberPointsDetail payload goes into the bundle, under ShopPresenter.TAG.
            bundle.putSerializable(ShopPresenter.TAG, respBean.getData());
            if (null == presenter.viewRef.get()) return;
            presenter.viewRef.get().onPresenterResult(208, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(208, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // This observer keeps no resource context, so the error text it receives goes to the view
        // unchanged as "msg" under 208 and -1. That is the same shape as a server-side failure, so
        // the view handles both alike.
        if (null == presenter.viewRef.get()) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        presenter.viewRef.get().onPresenterResult(208, -1, bundle);
    }


}
