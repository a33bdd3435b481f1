/*
 * Turns a reply carrying one AchievementEntity into a call on ExpendPresenter's view. On success
 * the data goes in a Bundle under ExpendPresenter.TAG with code 216 and status 0. An expired reply
 * reports 173 with -99 and no Bundle. Any other failure, and any network error, reports 216 with
 * -1 and a "msg" string. Each path checks the view reference first and drops the result if the
 * reference has been cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AchievementEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class AchievementObserver extends CommonObserver<CommonRespBean<AchievementEntity>> {
    final Context context;
    final ExpendPresenter presenter;
    /**
     * The first Context feeds the base observer's progress handling, while resourceContext is kept
     * only for reading the connection error string in onError.
     */
    AchievementObserver(ExpendPresenter expendPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = expendPresenter;
        this.context = resourceContext;
    }
    @Override
    protected void onSuccess(CommonRespBean<AchievementEntity> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // Only the payload from getData is stored, not the whole reply, so the view reads an
            // AchievementEntity back from the Bundle.
            bundle.putSerializable(ExpendPresenter.TAG, respBean.getData());
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(216, 0, bundle);
        } else {
            if (respBean.isExpire()) {
                if (presenter.view.get() != null)
                    presenter.view.get().onPresenterResult(173, -99, null);
            } else {
                if (presenter.view.get() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("msg", respBean.getErrorInfo());
                presenter.view.get().onPresenterResult(216, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String e) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(216, -1, bundle);
        }

    }
}
