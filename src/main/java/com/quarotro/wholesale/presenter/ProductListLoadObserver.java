/*
 * Relays the result of a product-list request to the view read from ProductPresenter.view.
 * CommonObserver delivers either a parsed response to onSuccess or an error string to onError.
 * Each branch first checks that the referenced view is still alive and does nothing otherwise. A
 * succeeded response goes out under code 247 with status 0, and an expired session under 173 with
 * -99 and no bundle. Any other failure goes out under 247 with -1 and a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductListLoadObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final ProductPresenter presenter;
    /**
     * Holds the resourceContext argument, not the context handed to the base observer, and is read
     * only to look up connect_err.
     */
    final Context context;

    ProductListLoadObserver(ProductPresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }
            resultBundle = new Bundle();
            // The whole response wrapper is stored rather than t.getData(), so the view reads the
            // list out of the wrapper itself.
            resultBundle.putSerializable(ProductPresenter.TAG, t);
            this.presenter.view.get().onPresenterResult(247, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(247, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // e is not forwarded; the view only gets the connect_err text looked up through
            // resourceContext.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(247, -1, resultBundle);
        }
    }
}
