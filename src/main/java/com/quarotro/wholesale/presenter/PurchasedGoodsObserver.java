/*
 * Reports a ShopPresenter purchased goods request to its view as code 209. A success stores the
 * entire response, list included, under ShopPresenter.TAG. A transport error sends -1 with the raw
 * error string. A failed response sends 173 with -99 when isExpire() is true, or else 209 with -1
 * and getErrorInfo() under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.PurchasedGoodsBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class PurchasedGoodsObserver extends CommonObserver<CommonRespBean<List<PurchasedGoodsBean>>> {

    final ShopPresenter presenter;

    PurchasedGoodsObserver(ShopPresenter shopPresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = shopPresenter;
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        this.presenter.viewRef.get().onPresenterResult(209, -1, bundle);
    }

    @Override
    protected void onSuccess(CommonRespBean<List<PurchasedGoodsBean>> bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            bundle = new Bundle();
            // The whole bean is stored rather than getData(), so what is read back under this key
            // is the response wrapper, and the List must be taken from it with getData().
            bundle.putSerializable(ShopPresenter.TAG, bean);
            if (this.presenter.viewRef.get() == null)
                return;
            this.presenter.viewRef.get().onPresenterResult(209, 0, bundle);
        } else {
            if (bean.isExpire()) {
                if (this.presenter.viewRef.get() != null)
                    this.presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            if (this.presenter.viewRef.get() == null)
                return;
            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(209, -1, bundle);
        }
    }
}
