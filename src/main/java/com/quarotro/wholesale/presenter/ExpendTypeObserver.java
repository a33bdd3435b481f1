/*
 * Delivers a List<ExpendTypeBean> response to the view of ExpendPresenter under code 190. It uses
 * the same ExpendPresenter.TAG key as ExpendListObserver, so the receiver tells the two apart by
 * code: 190 here, 192 there. Failures send status -1 with a "msg" string. A failed response with
 * isExpire() true sends code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ExpendTypeObserver extends CommonObserver<CommonRespBean<List<ExpendTypeBean>>> {
    final ExpendPresenter presenter;

    ExpendTypeObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ExpendTypeBean>> bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The whole response wrapper is stored here, whereas ExpendListObserver stores only
            // getData() under the same key.
            bundle.putSerializable(ExpendPresenter.TAG, bean);
            if (this.presenter.view.get() == null) {
                return;
            }

            this.presenter.view.get().onPresenterResult(190, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.view.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(190, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The raw error string from CommonObserver is passed through unchanged, unlike the
        // observers that substitute connect_err.
        bundle.putString("msg", error);
        this.presenter.view.get().onPresenterResult(190, -1, bundle);
    }
}
