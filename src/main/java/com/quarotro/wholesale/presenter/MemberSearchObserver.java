/*
 * Relays a member search response to the ShopPresenter's view with code 201. Success sends 0 with
 * the full response, and a server-reported failure sends -1 with a "msg" string. An expired
 * session sends 173 with -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class MemberSearchObserver extends CommonObserver<CommonRespBean<List<MemberSearchBean>>> {
    final ShopPresenter presenter;

    MemberSearchObserver(ShopPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<MemberSearchBean>> respBean) {
        // Branches are tested in order, so isExpire() is consulted only when isSucceed() is false.
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The wrapper itself is serialized under ShopPresenter.TAG, so the view gets the list
            // through getData().
            bundle.putSerializable(ShopPresenter.TAG, respBean);
            if (null == presenter.viewRef.get()) return;
            presenter.viewRef.get().onPresenterResult(201, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(201, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {

    }

}
