/*
 * Passes a product-search response from a ProductDetailPresenter request to its view under request
 * code 172. On success the whole response object, list and all, is stored under "key_prod_info"
 * with result 0. Expiry becomes 173 with -99. Other failures become -1 with the error text under
 * "msg". A released view gets nothing, and onError sends no callback.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductSearchBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductSearchObserver extends CommonObserver<CommonRespBean<List<ProductSearchBean>>> {
    final ProductDetailPresenter presenter;

    ProductSearchObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductSearchBean>> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            bundle = new Bundle();
            // The full CommonRespBean goes in, not getData(), unlike ProductInfoObserver, which
            // uses the same key and code.
            bundle.putSerializable("key_prod_info", data);
            if (presenter.view.get() == null) {
                return;
            }
            presenter.view.get().onPresenterResult(172, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(172, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
