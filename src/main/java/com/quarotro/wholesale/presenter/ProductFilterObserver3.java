/*
 * Delivers the product filter list requested through ProductPresenter to its view as code 118. On
 * success the Bundle holds the whole CommonRespBean under ProductPresenter.TAG, not just its data,
 * so a receiver must call getData() itself. On failure the view gets 173 with -99 when isExpire()
 * is true, and otherwise 118 with -1 and the error text under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductFilterObserver3 extends CommonObserver<CommonRespBean<List<ProductFliterEntity>>> {
    @Override
    protected void onError(String msg) {

    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductFliterEntity>> productFiltersCommonRespBean) {

        Bundle bundle;

        if(productFiltersCommonRespBean.isSucceed()){
            bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG,productFiltersCommonRespBean);

            // A null view means it was released; the result is then dropped even though the Bundle
            // has already been built.
            if(this.presenter.view.get() == null){
                return;
            }

            this.presenter.view.get().onPresenterResult(118, 0, bundle);

        }else{
            if (productFiltersCommonRespBean.isExpire()) {
                if (this.presenter.view.get() != null) {

                    this.presenter.view.get().onPresenterResult(173, -99, null);
                }
                return;
            }

            if(this.presenter.view.get() == null){
                return;
            }

            bundle = new Bundle();
            bundle.putString("msg",productFiltersCommonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(118, -1, bundle);
        }

    }

    final ProductPresenter presenter;

    ProductFilterObserver3(ProductPresenter productPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productPresenter;
    }
}
