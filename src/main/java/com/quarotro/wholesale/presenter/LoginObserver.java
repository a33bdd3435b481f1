/*
 * Completes a login made with an account and password. The token from a successful reply becomes a
 * request header alongside a language header, is saved in preferences and triggers a rebuild of
 * the API services. The credentials, the merchant id and the login data are then cached, the
 * application is marked logged in, and the view gets code 100 with status 0. Failures close the
 * shared progress bar themselves, reporting 173/-99 on expiry or 100/-1 with a "msg" string
 * otherwise.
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
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.ixdevo.android.retrofit.RxHttpUtils;
import com.ixdevo.android.retrofit.http.RetrofitClient;

import java.util.HashMap;

class LoginObserver extends CommonObserver<CommonRespBean<LoginInfoBean>> {
    final Context context;
    final String userAccount;
    final String userPassword;
    final SalePresenter presenter;
    /**
     * context goes to the base observer, and storageContext is kept for preferences, cache and strings,
     * so the two may differ.
     */
    LoginObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context storageContext, String userAccount, String userPassword) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
        this.context = storageContext;
        this.userAccount = userAccount;
        this.userPassword = userPassword;
    }
    @Override
    protected void onSuccess(CommonRespBean<LoginInfoBean> respBean) {
        if (respBean.isSucceed()) {
            String token =  respBean.getData().getToken();
            HashMap<String, Object> header = new HashMap<>();
            header.put("Content-Type", "application/json");
            header.put("Accept", "application/json");
            header.put("token", token);
            // The "language" preference defaults to "ch" when absent. "ch" maps to zh-CN, and any
            // other stored value maps to zh-HK.
            header.put("accept-language", SharedPreferencesUtil.getString(context, "language", "ch").equals("ch") ? "zh-CN" : "zh-HK");
            SharedPreferencesUtil.putString(context, "login_token", token);
            RetrofitClient.getInstance().setHeaders(header);
            RxHttpUtils.resetAllApiServices();
//      保存用户数据
            CacheManager.saveUserData(context, userAccount, userPassword, respBean.getData().getMerchantId() + "");
//      缓存用户的登录信息
            CacheManager.saveCache(context, CacheManager.buildKeyByUser(context, "yidiantong"), respBean.getData());
            BaseApplication.getInstance().setUserLogin(true);
            if (presenter.viewRef.get()!= null) {
                presenter.viewRef.get().onPresenterResult(100, 0, null);
            }
        } else {
            if (respBean.isExpire()) {
                // Every failure path closes the progress bar here explicitly, while the success
                // path does not close it in this class.
                DialogUtil.closeCommonProgressBar();
                if (presenter.viewRef.get()!= null)
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
            } else {
                DialogUtil.closeCommonProgressBar();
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
            DialogUtil.closeCommonProgressBar();
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(100, -1, bundle);
        }
    }
}
