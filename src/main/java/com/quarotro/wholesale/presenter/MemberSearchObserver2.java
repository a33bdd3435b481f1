/*
 * Forwards a member search reply to RemoteDataSource's view. On success the whole reply, with its
 * list of MemberSearchBean, is put under RemoteDataSource.BUNDLE_KEY and reported as code 201 with
 * status 0. An expired reply gives 173 with -99, and any other failure gives 201 with -1 and a
 * "msg" string. Each report is skipped when the view reference has been cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class MemberSearchObserver2 extends CommonObserver<CommonRespBean<List<MemberSearchBean>>> {
    final RemoteDataSource presenter;
    /**
     * No separate resource Context is kept, since no branch here reads strings.
     */
    MemberSearchObserver2(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
    }
    @Override
    protected void onSuccess(CommonRespBean<List<MemberSearchBean>> respBean) {
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, respBean);
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(201, 0, bundle);
        } else {
            if (respBean.isExpire()) {
                if (presenter.viewRef.get() != null)
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
            } else {
                if (presenter.viewRef.get() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("msg", respBean.getErrorInfo());
                presenter.viewRef.get().onPresenterResult(201, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String e) {

    }
}
