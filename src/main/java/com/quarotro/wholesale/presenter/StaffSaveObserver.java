/*
 * Reports the result of a staff save to the view of StaffPresenter. Success sends code 217 with
 * status 0 and no bundle. A failed response with isExpire() true sends code 173 with status -99.
 * Any other failed response sends 217 with status -1 and the getErrorInfo() text under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StaffSaveObserver extends CommonObserver<CommonRespBean> {
    final StaffPresenter presenter;

    StaffSaveObserver(StaffPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                // The null bundle means the receiver must not read extras for a successful save.
                this.presenter.viewRef.get().onPresenterResult(217, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(217, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
    }
}
