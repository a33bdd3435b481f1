/*
 * Handles the member detail response for ShopPresenter. It reads the presenter's viewRef anew on
 * every callback and sends one onPresenterResult call per response, or none when the reference
 * yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers a member detail as result 206 under ShopPresenter.TAG. Expiry sends 173 with -99.
 * Other failures send 206 with -1 and the server "msg".
 */
class MemberDetailObserver2 extends CommonObserver<CommonRespBean<MemberDetailBean>> {
    /**
     * Only the view reference is read from it, and no other presenter state is touched.
     */
    final ShopPresenter presenter;

    MemberDetailObserver2(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<MemberDetailBean> data) {
        // isSucceed is tested before isExpire, so success wins if both are true.
        if (data.isSucceed()) {
            Bundle bundle = new Bundle();
            // The bundle is filled before the view check, so its data is fetched even when the
            // result is then dropped.
            bundle.putSerializable(ShopPresenter.TAG, data.getData());
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(206, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(206, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {
        presenter.viewRef.get();
    }
}
