/*
 * Reports the outcome of a ProductPresenter sales product request: status 0 with the response data
 * under ProductPresenter.TAG, or -1 with a message under "msg". A transport error ignores the
 * error string it receives and sends the connect_err resource string, read through the separate
 * Context given as the constructor's last argument. A failed response with isExpire() true goes to
 * 173 with -99 and no Bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalesProductListEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers the sales product list to ProductPresenter's view as result 112.
 * listPurchaseProducts and listPurchaseProductsFiltered both report through it, so the view cannot tell the two
 * apart.
 */
class SalesProductListObserver extends CommonObserver<CommonRespBean<SalesProductListEntity>> {

    final ProductPresenter presenter;
    /**
     * Context used only to look up connect_err in onError; it is separate from the one passed to
     * the superclass.
     */
    final Context context;

    SalesProductListObserver(ProductPresenter productPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productPresenter;
        this.context = resContext;
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {

            Bundle bundle = new Bundle();
            // The incoming error text is dropped, so the view shows the same localized message for
            // every transport failure.
            bundle.putString("msg", context.getString(R.string.connect_err));

            this.presenter.view.get().onPresenterResult(112, -1, bundle);
        }
    }

    @Override
    protected void onSuccess(CommonRespBean<SalesProductListEntity> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, bean.getData());
            if (this.presenter.view.get() == null)
                return;
            this.presenter.view.get().onPresenterResult(112, 0, bundle);
        } else {
            if (bean.isExpire()) {
                if (this.presenter.view.get() != null)
                    this.presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (this.presenter.view.get() == null)
                return;
            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(112, -1, bundle);
        }
    }
}
