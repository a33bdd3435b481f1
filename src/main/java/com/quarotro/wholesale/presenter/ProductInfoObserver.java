/*
 * Reports a single-product response to the ProductDetailPresenter's view under request code 172,
 * putting the entity from getData() under "key_prod_info" with result 0 on success. Expired
 * responses go out as code 173 with -99, and other failures as 172 with -1 and the error text
 * under "msg". Callbacks are dropped once the weak view reference is empty, and onError does
 * nothing.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductInfoObserver extends CommonObserver<CommonRespBean<ProductEntity>> {
    final ProductDetailPresenter presenter;

    ProductInfoObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProductEntity> data) {
        Bundle bundle;
        int result;
        if (data.isSucceed()) {
            bundle = new Bundle();
            // ProductSearchObserver reports under the same code 172 and the same key, but it
            // stores the whole response where this stores only the entity.
            bundle.putSerializable("key_prod_info", data.getData());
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
            ProductView productView = presenter.view.get();
            result = -1;
            productView.onPresenterResult(172, result, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
