/*
 * Delivers the outcome of a request that returns one AttrItemEntity to the
 * ProductDetailPresenter's view as onPresenterResult calls with code 107. CommonObserver receives
 * the response and calls onSuccess or onError. A success passes the entity under
 * ProductDetailPresenter.TAG with status 0, and a failure passes a "msg" string with status -1. An
 * expired response is reported as code 173 with status -99 and no bundle, and nothing is sent when
 * the view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ProductView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class AttrItemObserver extends CommonObserver<CommonRespBean<AttrItemEntity>> {
    final Context context;
    final ProductDetailPresenter presenter;

    /**
     * context goes to CommonObserver along with the progress settings; resourceContext is only
     * used to resolve connect_err in onError.
     */
    AttrItemObserver(ProductDetailPresenter productDetailPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productDetailPresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<AttrItemEntity> result) {
        Bundle b;
        // isSucceed is tested before isExpire, so a response that reports both takes the success
        // branch.
        if (result.isSucceed()) {
            b = new Bundle();
            // Only the payload from getData is stored, so the receiver reads an AttrItemEntity
            // under this key, not the response wrapper.
            b.putSerializable(ProductDetailPresenter.TAG, result.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(107, 0, b);
            }
        } else if (result.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.view.get().onPresenterResult(107, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            // The error text passed in is not used: the view gets the connect_err string, under
            // the same "msg" key and code used for server-side failures.
            b.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(107, -1, b);
        }
    }
}
