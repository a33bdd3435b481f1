/*
 * Forwards a list of UnitBean items to the ProductDetailPresenter's view under result code 109.
 * Success stores the whole response with status 0 under the literal key "key_unit_info", not under
 * ProductDetailPresenter.TAG. A server failure sends getErrorInfo under "msg" with status -1, and
 * expiry becomes code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ProductView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class UnitListObserver extends CommonObserver<CommonRespBean<List<UnitBean>>> {
    final ProductDetailPresenter presenter;

    UnitListObserver(ProductDetailPresenter productDetailPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productDetailPresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<UnitBean>> result) {
        if (result.isSucceed()) {
            Bundle b = new Bundle();
            // The wrapper is stored, so the receiver unwraps the List of UnitBean with getData.
            // The key is a string literal, and any reader must use exactly the same text.
            b.putSerializable("key_unit_info", result);
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(109, 0, b);
            }
        } else if (result.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.view.get().onPresenterResult(109, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
    }
}
