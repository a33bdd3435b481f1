/*
 * Routes the result of a specification attribute request through onPresenterResult on the
 * ProductDetailPresenter's view. Success is checked first, then expiry, which is redirected to
 * code 173 with status -99. Anything else is a server failure reported with status -1 and the
 * getErrorInfo text. Requests that fail outright also use status -1, but their message is the
 * connect_err resource rather than the transport text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SpecsAttrItemEntity;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers specification attributes to the ProductView as code 104. On success the
 * SpecsAttrItemEntity payload is stored under ProductDetailPresenter.TAG.
 */
class SpecsAttrObserver extends CommonObserver<CommonRespBean<SpecsAttrItemEntity>> {
    final ProductDetailPresenter presenter;
    /**
     * Kept from the last constructor argument and used only to resolve R.string.connect_err.
     */
    final Context context;

    SpecsAttrObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SpecsAttrItemEntity> returnBean) {
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductDetailPresenter.TAG, returnBean.getData());
            // The view is looked up after the bundle is built, so a missing view discards the
            // bundle without calling anything.
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(104, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(104, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(104, -1, bundle);
        }
    }
}
