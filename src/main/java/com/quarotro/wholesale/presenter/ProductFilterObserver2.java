/*
 * Forwards a list of ProductFliterEntity items, fetched for a RemoteDataSource, to that object's
 * viewRef view under result code 118. On success the full response is stored under
 * RemoteDataSource.BUNDLE_KEY with status 0. A server failure sends getErrorInfo under "msg" with
 * status -1, and expiry becomes code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ReviewView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductFilterObserver2 extends CommonObserver<CommonRespBean<List<ProductFliterEntity>>> {
    final RemoteDataSource presenter;

    ProductFilterObserver2(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductFliterEntity>> result) {
        // Success is tested first, then expiry; any other response counts as a server failure.
        if (result.isSucceed()) {
            // The bundle is built before the view check, and it holds the whole response wrapper,
            // so the receiver unwraps the list through getData.
            Bundle data = new Bundle();
            data.putSerializable(RemoteDataSource.BUNDLE_KEY, result);
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(118, 0, data);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(118, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
    }
}
