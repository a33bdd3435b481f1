package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Reports the product list as result 140 under ProductPresenter.TAG. A view reading this key
 * gets a CommonRespBean, not a List, and must unwrap the data itself.
 */
class ProductListObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final ProductPresenter presenter;

    ProductListObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> data) {
        // The view is checked first so no bundle is built for a screen that is gone.
        if (data.isSucceed()) {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // the whole response is passed on, not only its data
            bundle.putSerializable(ProductPresenter.TAG, data);
            presenter.view.get().onPresenterResult(140, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(140, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {
    }
}
