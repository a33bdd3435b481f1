/*
 * Passes the response to a normal-attribute request from ProductDetailPresenter to its ProductView
 * under code 106. Status 0 comes with the bundle, and -1 comes with a "msg" string taken from
 * either getErrorInfo or the transport error. An expired response goes to code 173 with status -99
 * and no bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class NormalAttrObserver extends CommonObserver<CommonRespBean<List<NormalAttrBean>>> {
    /**
     * Only its view field is used. It is looked up on every callback, and a null view stops
     * delivery.
     */
    final ProductDetailPresenter presenter;

    NormalAttrObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<NormalAttrBean>> returnBean) {
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The key is the literal "key_nattr_info", not ProductDetailPresenter.TAG, and the whole
            // response is stored, so the view must read under this key and unwrap.
            bundle.putSerializable("key_nattr_info", returnBean);
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(106, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(106, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The transport message is forwarded unchanged, so the view can receive raw error text
            // here, unlike the observers that substitute connect_err.
            bundle.putString("msg", errorMsg);
            this.presenter.view.get().onPresenterResult(106, -1, bundle);
        }
    }
}
