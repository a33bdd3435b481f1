/*
 * Reports a flow type list response to the view held by RemoteDataSource, using code 267 for both
 * success and server failure, and 173 with -99 for an expired session.
 */
package com.quarotro.wholesale.presenter;

import android.os.Bundle;

import com.quarotro.wholesale.bean.FlowTypeBean;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class FlowTypeObserver extends CommonObserver<CommonRespBean<List<FlowTypeBean>>> {
    final RemoteDataSource presenter;

    FlowTypeObserver(RemoteDataSource presenter) {
        // Uses the no-argument CommonObserver constructor, unlike most observers here, so no
        // context, message or progress flags are passed on.
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<FlowTypeBean>> respBean) {
        if (respBean.isSucceed()) {
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            // The full response wrapper is stored under RemoteDataSource.BUNDLE_KEY, leaving the
            // view to call getData() itself.
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, respBean);
            presenter.viewRef.get().onPresenterResult(267, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(267, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {

    }
}
