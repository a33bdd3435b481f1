/*
 * Delivers a product-list response to ProductPresenter's view under code 149. On success the
 * response wrapper goes under ProductPresenter.TAG with status 0. An expired session becomes 173
 * with -99, and other server failures become 149 with -1 and "msg". A failed request is not
 * reported at all.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductListSilentObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final ProductPresenter presenter;

    ProductListSilentObserver(ProductPresenter p, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }
            resultBundle = new Bundle();
            resultBundle.putSerializable(ProductPresenter.TAG, t);
            // The view relies on code 149 to know this list came from this observer rather than
            // from the 140 or 247 paths.
            this.presenter.view.get().onPresenterResult(149, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(149, -1, resultBundle);
        }
    }

    /**
     * Being empty, this leaves the view without any callback when the request itself fails.
     */
    @Override
    protected void onError(String e) {
    }
}
