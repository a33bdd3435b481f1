/*
 * Hands a List<SupplierBean> response to the view of ProductDetailPresenter under code 199. On
 * success the full response is stored under "key_factory_list". Other failures send status -1 with
 * the getErrorInfo() text. A failed response with isExpire() true sends code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class SupplierListObserver extends CommonObserver<CommonRespBean<List<SupplierBean>>> {
    final ProductDetailPresenter presenter;

    SupplierListObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<SupplierBean>> bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The wrapper is stored rather than its list, so the receiver reads getData() from the
            // deserialized CommonRespBean.
            bundle.putSerializable("key_factory_list", bean);
            if (this.presenter.view.get() == null) {
                return;
            }

            this.presenter.view.get().onPresenterResult(199, 0, bundle);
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
            this.presenter.view.get().onPresenterResult(199, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
    }
}
