/*
 * Feeds the attribute list request of ProductDetailPresenter back to its view as code 103. Success
 * puts the whole CommonRespBean, not just the list, under the key "key_attr_info" with result 0. A
 * failed response passes getErrorInfo() and a network error passes the raw errString, both under
 * "msg" with result -1. An expired response goes out as code 173 with -99 and a null bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class AttrListObserver extends CommonObserver<CommonRespBean<List<AttrBean>>> {
    final ProductDetailPresenter presenter;

    AttrListObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<AttrBean>> commonRespBean) {
        if (commonRespBean.isSucceed()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_attr_info",commonRespBean);
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(103, 0,bundle);

        }else {
            if(commonRespBean.isExpire()) {
                if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(103, -1,bundle);

        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // Unlike the response failure path, the text here is the errString handed in by
        // CommonObserver, unchanged.
        bundle.putString("msg",errString);
        presenter.view.get().onPresenterResult(103, -1,bundle);
    }
}
