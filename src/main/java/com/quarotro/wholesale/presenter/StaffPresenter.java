/*
 * Presenter for an AddressView that sends staff requests. Each method calls one StaffRequest
 * method, composes Transformer.switchSchedulers and subscribes an observer built with this
 * presenter and the caller's Context. The view is held weakly, and the single StaffRequest created
 * in the constructor is reused for every call.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.AddressPresenter;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.model.StaffRequest;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class StaffPresenter implements AddressPresenter {
    public static final String EMPLOYEE_KEY = "com.quarotro.wholesale.f.ib";
    private StaffRequest service;
    /**
     * Weak and package-private: classes in this package can read it, and get() may return null
     * once the view is gone.
     */
    WeakReference<AddressView> viewRef;

    public StaffPresenter(AddressView logView) {
        this.viewRef = new WeakReference<>(logView);
        this.service = new StaffRequest();
    }

    /**
     * page, pageSize and masterId are passed unchanged; this method does no range check, so zero
     * or negative values are sent as given.
     */
    public void listStaff(Context context, int page, int pageSize, String masterId) {
        this.service.listStaff(page, pageSize, masterId).compose(Transformer.switchSchedulers()).subscribe(new StaffDetailObserver(this, context, "", false, false));
    }

    public void listStaffFiltered(Context context, int page, int pageSize, String masterId, String siteId) {
        // Uses the same paging as listStaff plus a siteId filter; StaffInfoObserver also receives
        // the Context a second time.
        this.service.listStaffFiltered(page, pageSize, masterId, siteId).compose(Transformer.switchSchedulers()).subscribe(new StaffInfoObserver(this, context, "",false,false, context));
    }

    public void searchEmployees(Context context, String siteIds) {
        this.service.searchEmployees(siteIds).compose(Transformer.switchSchedulers()).subscribe(new EmployeeListObserver(this, context, "", true, true));
    }

    /**
     * updateEmployeeMission, addStaff and updateStaff send the params map as given, each showing
     * the submitting message with both flags true.
     */
    public void updateEmployeeMission(Context context, Map<String, Object> params) {
        this.service.updateEmployeeMission(params).compose(Transformer.switchSchedulers()).subscribe(new StaffSaveObserver(this, context, context.getString(R.string.process_submitting), true, true));
    }

    public void addStaff(Context context, Map<String, Object> params) {
        this.service.addStaff(params).compose(Transformer.switchSchedulers()).subscribe(new StaffUpdateObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void updateStaff(Context context, Map<String, Object> params) {
        this.service.updateStaff(params).compose(Transformer.switchSchedulers()).subscribe(new SubmitResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }
}
