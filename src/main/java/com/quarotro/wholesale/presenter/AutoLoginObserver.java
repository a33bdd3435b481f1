/*
 * Handles the reply to an automatic login. On success it installs the returned token as a request
 * header, rebuilds the API services and caches the login data. It then marks the user as logged
 * in, asks the presenter to fetch settings and reports code 100 with status 0 to the view. Expired
 * replies report 173 with -99, and other failures and network errors report 100 with -1 and a
 * "msg" string. The presenter's viewRef may be cleared, so each report checks it first.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.ixdevo.android.retrofit.RxHttpUtils;
import com.ixdevo.android.retrofit.http.RetrofitClient;

import java.util.HashMap;

class AutoLoginObserver extends CommonObserver<CommonRespBean<LoginInfoBean>> {
    final Context context;
    final SalePresenter presenter;
    AutoLoginObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context storageContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
        this.context = storageContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<LoginInfoBean> respBean) {
        if (respBean.isSucceed()) {
            String token =  respBean.getData().getToken();
            HashMap<String, Object> header = new HashMap<>();
            header.put("Content-Type", "application/json");
            header.put("Accept", "application/json");
            header.put("token", token);
            // The header map is set before resetAllApiServices, so services built after the reset
            // send this token on later calls.
            RetrofitClient.getInstance().setHeaders(header);
            RxHttpUtils.resetAllApiServices();
//      缓存用户的登录信息
            CacheManager.saveCache(context, CacheManager.buildKeyByUser(context, "yidiantong"), respBean.getData());
            // The login flag is set and fetchSettings is started before the view check, so both
            // happen even when the view is already gone.
            BaseApplication.getInstance().setUserLogin(true);
            presenter.fetchSettings(context);
            if (presenter.viewRef.get()!= null) {
                presenter.viewRef.get().onPresenterResult(100, 0, null);
            }
        } else {
            if (respBean.isExpire()) {
                if (presenter.viewRef.get()!= null)
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
            } else {
                if (presenter.viewRef.get()!= null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", respBean.getErrorInfo());
                    presenter.viewRef.get().onPresenterResult(100, -1, bundle);
                }
            }
        }
    }

    @Override
    protected void onError(String e) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(100, -1, bundle);
        }

    }
}
