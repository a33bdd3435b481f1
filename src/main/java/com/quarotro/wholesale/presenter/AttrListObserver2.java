/*
 * Forwards the result of a request for a List<AttrBean> from the CommonObserver callbacks to the
 * view held by ProductDetailPresenter, as onPresenterResult calls made of a request code, a status
 * and an optional Bundle. A successful response goes out as code 103 with status 0. A failed
 * response with isExpire() true goes out as code 173 with status -99 and no bundle. Any other
 * failure, and any network error, goes out as code 103 with status -1 and the text under "msg".
 * Each branch first checks presenter.view.get() and sends nothing when it returns null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class AttrListObserver2 extends CommonObserver<CommonRespBean<List<AttrBean>>> {
    final ProductDetailPresenter presenter;

    /**
     * Only presenter is kept; context, message and both progress flags are handed straight to
     * CommonObserver.
     */
    AttrListObserver2(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<AttrBean>> bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The whole CommonRespBean is stored, not just its list, so the receiver has to call
            // getData() on it itself.
            bundle.putSerializable("key_attr_info", bean);
            if (this.presenter.view.get() == null) {
                return;
            }

            this.presenter.view.get().onPresenterResult(103, 0, bundle);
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
            this.presenter.view.get().onPresenterResult(103, -1, bundle);
        }

    }

    /**
     * A network error is reported to the view under code 103 with status -1.
     */
    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        this.presenter.view.get().onPresenterResult(103, -1, bundle);
    }
}
