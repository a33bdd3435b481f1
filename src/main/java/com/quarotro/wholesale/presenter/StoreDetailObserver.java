/*
 * Loads store details, caches two of their fields in shared preferences, then hands the entity to
 * StorePresenter's view under code 132. The cache writes happen only on success and only while the
 * view is alive, because the first view check returns before them. An expired session reports 173
 * with -99. Server failures report -1 with getErrorInfo. Unlike its neighbours, onError forwards
 * the raw error string rather than a resource text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class StoreDetailObserver extends CommonObserver<CommonRespBean<StoreDetialEntity>> {
    final StorePresenter presenter;
    final Context context;

    StoreDetailObserver(StorePresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context storageContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        // storageContext is used for the preference writes; the first context only goes to the base
        // observer.
        this.context = storageContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StoreDetialEntity> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            // Returning here also skips the preference writes, so a response arriving after the
            // view is gone leaves the cached store_address and store_mobile untouched.
            if (this.presenter.view.get() == null) {
                return;
            }
            StoreDetialEntity data = t.getData();
            // When data is null no preference is written, and null is still put under KEY_STORE
            // and delivered with status 0.
            if (data != null) {
                String address = data.getAddress();
                // TextUtils.isEmpty is true for null and for "", and either case stores "" instead
                // of keeping the old value. For example, a null address overwrites a previously
                // cached address with "".
                if (TextUtils.isEmpty(address)) {
                    SharedPreferencesUtil.putString(this.context, "store_address", "");
                } else {
                    SharedPreferencesUtil.putString(this.context, "store_address", address);
                }
                String mobile = data.getContactPhone();
                // The phone follows the same rule: a missing or empty contact phone clears
                // store_mobile, while any other value replaces it.
                if (TextUtils.isEmpty(mobile)) {
                    SharedPreferencesUtil.putString(this.context, "store_mobile", "");
                } else {
                    SharedPreferencesUtil.putString(this.context, "store_mobile", mobile);
                }
            }
            resultBundle = new Bundle();
            resultBundle.putSerializable(StorePresenter.KEY_STORE, data);
            // The view is read again before delivery, since the weak reference may have been
            // cleared during the preference writes.
            if (this.presenter.view.get() == null) {
                return;
            }
            this.presenter.view.get().onPresenterResult(132, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(132, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // Here e itself becomes "msg", so the view may show whatever text the base observer
            // produced, not connect_err.
            resultBundle.putString("msg", e);
            this.presenter.view.get().onPresenterResult(132, -1, resultBundle);
        }
    }
}
