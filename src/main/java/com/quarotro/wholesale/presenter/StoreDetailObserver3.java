/*
 * Fetches store details for SalePresenter. Before the view is notified, three fields are cached in
 * SharedPreferences under "store_address", "store_mobile" and "store_bank_num". Each key is
 * written on every successful response with non-null data, using an empty string when the source
 * is empty or null. This keeps values from an earlier store from lingering. After caching, the
 * view gets code 132 with status 0 and the entity under SalePresenter.TAG.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class StoreDetailObserver3 extends CommonObserver<CommonRespBean<StoreDetialEntity>> {
    /**
     * Used as the SharedPreferences context, separate from the one passed to CommonObserver for
     * progress handling.
     */
    final Context targetContext;
    final SalePresenter presenter;

    StoreDetailObserver3(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context targetContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.targetContext = targetContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StoreDetialEntity> bean) {
        if (bean.isSucceed()) {
            // The cache is written only while a view is attached. With no view, neither the
            // preferences nor the view see this response.
            if (this.presenter.viewRef.get() != null) {
                StoreDetialEntity data = bean.getData();
                if (data != null) {
                    String address = data.getAddress();
                    if (!TextUtils.isEmpty(address)) {
                        SharedPreferencesUtil.putString(this.targetContext, "store_address", address);
                    } else {
                        SharedPreferencesUtil.putString(this.targetContext, "store_address", "");
                    }

                    String contactPhone = data.getContactPhone();
                    if (!TextUtils.isEmpty(contactPhone)) {
                        SharedPreferencesUtil.putString(this.targetContext, "store_mobile", contactPhone);
                    } else {
                        SharedPreferencesUtil.putString(this.targetContext, "store_mobile", "");
                    }

                    if (data.getCardForm() != null) {
                        String bankCardNo = data.getCardForm().getBankCardNo();
                        String bankName = data.getCardForm().getBankName();
                        String holder = data.getCardForm().getHolder();
                        if (!TextUtils.isEmpty(bankCardNo)) {
                            // The bank entry is stored as one space-separated string. For example,
                            // bankName "B", holder "H" and card number "123" give "B H 123". It is
                            // written only when the card number is non-empty, whatever the other
                            // two fields hold.
                            SharedPreferencesUtil.putString(this.targetContext, "store_bank_num", bankName + " " + holder + " " + bankCardNo);
                        } else {
                            SharedPreferencesUtil.putString(this.targetContext, "store_bank_num", "");
                        }
                    } else {
                        SharedPreferencesUtil.putString(this.targetContext, "store_bank_num", "");
                    }
                }

                Bundle bundle = new Bundle();
                // This runs even if getData() was null. In that case the preferences are left
                // untouched and the view receives a null extra.
                bundle.putSerializable(SalePresenter.TAG, bean.getData());
                if (this.presenter.viewRef.get() != null) {
                    this.presenter.viewRef.get().onPresenterResult(132, 0, bundle);
                }
            }
        } else {
            bean.isExpire();
        }
    }

    @Override
    protected void onError(String error) {
    }
}
