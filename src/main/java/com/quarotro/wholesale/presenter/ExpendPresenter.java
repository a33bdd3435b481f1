/*
 * Sends finance requests for expenses, expense types, commissions, achievements and statistics,
 * one request per public method. Each method asks the FinanceRequests model built in the
 * constructor for a stream, composes Transformer.switchSchedulers() onto it, and subscribes a new
 * observer. That observer is given this presenter, the context, a progress text and two flags.
 * Results reach the screen only through those observers, which can reach the view through this
 * presenter. No method returns a value or keeps the subscription, and nothing stops a second call
 * from starting while the first is still running.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsPresenter;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.model.FinanceRequests;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ExpendPresenter implements GoodsPresenter {
    public static final String TAG = "com.quarotro.wholesale.f.r";
    /**
     * Held weakly, so a running request does not keep the screen alive. It is package-private, and
     * each observer of this package receives this presenter and can read the view through it, so
     * get() may return null once the screen is gone.
     */
    WeakReference<GoodsView> view;
    /**
     * The single model used by every method below, created once per presenter.
     */
    private FinanceRequests service;

    /**
     * The screen passed in is kept only through a weak reference, never strongly.
     */
    public ExpendPresenter(GoodsView view) {
        this.view = new WeakReference<>(view);
        this.service = new FinanceRequests();
    }

    /**
     * Loads expense types with an empty text and both flags false, and unlike most calls here it
     * passes no second context to the observer.
     */
    public void listExpendTypes(Context context) {
        this.service.listExpendTypes().compose(Transformer.switchSchedulers()).subscribe(new ExpendTypeObserver(this, context, "", false, false));
    }

    public void deleteExpendType(Context context, int id) {
        // Sends id to deleteExpendType behind the cancellable process_loading dialog.
        this.service.deleteExpendType(id).compose(Transformer.switchSchedulers()).subscribe(new ExpendSaveObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    /**
     * pageNo, pageSize, keyword and the two dates reach the model unchanged and in this order; for
     * example, page 2 of 20 rows stays (2, 20).
     */
    public void getEmployeeCommission(Context context, int pageNo, int pageSize, String keyword, String startDate, String endDate) {
        this.service.getEmployeeCommission(pageNo, pageSize, keyword, startDate, endDate).compose(Transformer.switchSchedulers()).subscribe(new EmployeeCommissionObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void getEmployeeAchievement(Context context, int pageNo, int pageSize, String keyword, String startDate, String endDate, String type) {
        this.service.getEmployeeAchievement(pageNo, pageSize, keyword, startDate, endDate, type).compose(Transformer.switchSchedulers()).subscribe(new AchievementObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    /**
     * type and status follow the dates; nothing here checks or trims any filter before sending it.
     */
    public void listExpends(Context context, int pageNo, int pageSize, String keyword, String startDate, String endDate, String type, String status) {
        this.service.listExpends(pageNo, pageSize, keyword, startDate, endDate, type, status).compose(Transformer.switchSchedulers()).subscribe(new ExpendListObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    /**
     * code is the only argument to addExpendType, and this call shows process_loading rather than
     * process_submitting, as deleteExpendType and removeExpend also do.
     */
    public void addExpendType(Context context, String code) {
        this.service.addExpendType(code).compose(Transformer.switchSchedulers()).subscribe(new CommissionStatusObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void searchEmployees(Context context, String keyword, String type) {
        // Shows loading with empty text and, like listExpendTypes, passes no second context.
        this.service.searchEmployees(keyword, type).compose(Transformer.switchSchedulers()).subscribe(new EmployeeListObserver2(this, context, "", true, true));
    }

    /**
     * Takes no paging arguments and, like listExpendTypes, runs with an empty text and both flags
     * false.
     */
    public void querySummary(Context context, String keyword, String startDate, String endDate, String type) {
        this.service.querySummary(keyword, startDate, endDate, type).compose(Transformer.switchSchedulers()).subscribe(new BusinessOverviewObserver(this, context, "", false, false));
    }

    /**
     * The write calls addCommissionSetting, addExpend and modifyCommissionSetting show
     * process_submitting and forward their map whole, without reading any key from it.
     */
    public void addCommissionSetting(Context context, Map<String, Object> params) {
        this.service.addCommissionSetting(params).compose(Transformer.switchSchedulers()).subscribe(new SubmitFormObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void addExpend(Context context, Map<String, Object> params) {
        this.service.addExpend(params).compose(Transformer.switchSchedulers()).subscribe(new CommissionResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    /**
     * Fetches one expense by id behind the loading text, and ExpendDetailObserver receives the
     * result.
     */
    public void getExpendDetail(Context context, int id) {
        this.service.getExpendDetail(id).compose(Transformer.switchSchedulers()).subscribe(new ExpendDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void getRechargeStatistics(Context context, int pageNo, int pageSize, String keyword, String startDate, String endDate, String type) {
        this.service.getRechargeStatistics(pageNo, pageSize, keyword, startDate, endDate, type).compose(Transformer.switchSchedulers()).subscribe(new RechargeStatisticsObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void listCommissionSettings(Context context, String code) {
        this.service.listCommissionSettings(code).compose(Transformer.switchSchedulers()).subscribe(new CommissionSettingObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void modifyCommissionSetting(Context context, Map<String, Object> params) {
        // Sends params to modifyCommissionSetting, and the view receives the outcome as code 219.
        this.service.modifyCommissionSetting(params).compose(Transformer.switchSchedulers()).subscribe(new FormActionObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    /**
     * Removes one expense by id; the outcome goes to GoodsResponseObserver.
     */
    public void removeExpend(Context context, int id) {
        this.service.removeExpend(id).compose(Transformer.switchSchedulers()).subscribe(new GoodsResponseObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void getSalesStatistics(Context context, int pageNo, int pageSize, String keyword, String startDate, String endDate, String type) {
        this.service.getSalesStatistics(pageNo, pageSize, keyword, startDate, endDate, type).compose(Transformer.switchSchedulers()).subscribe(new SalesStatisticsObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    /**
     * Takes the same paging and filter arguments as the statistics calls above, but reports to
     * CashierHandoverObserver.
     */
    public void submitSummary(Context context, int pageNo, int pageSize, String keyword, String startDate, String endDate, String type) {
        this.service.submitSummary(pageNo, pageSize, keyword, startDate, endDate, type).compose(Transformer.switchSchedulers()).subscribe(new CashierHandoverObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

}
