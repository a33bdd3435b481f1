/*
 * Starts each sale-screen network request by taking an Observable from SaleApi, composing it with
 * Transformer.switchSchedulers and subscribing a response observer that holds this presenter. The
 * observers report back through the weakly held view, so the presenter does not keep the screen
 * alive, and results that arrive after the view is gone are dropped. Submitting and loading calls
 * pass the process_submitting or process_loading text with both flags true; most others pass an
 * empty message with both flags false. Each method starts one request and returns without waiting
 * for it.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class SalePresenterImpl implements SalePresenter {
    /**
     * Every key constant below is this same string, so all of them name one bundle entry, and a
     * result stored under one is read under any of the others.
     */
    public static final String TAG = "com.quarotro.wholesale.page.sale.a.z";
    public static final String KEY_DATA = TAG;
    public static final String RESULT_KEY = TAG;
    public static final String KEY_PRODUCT_LIST = TAG;
    public static final String KEY_MEMBER_LIST = TAG;
    private SaleApi api;
    /**
     * Held weakly so an in-flight request does not keep the view alive; observers read it with get
     * and must handle null.
     */
    WeakReference<SaleView> view;
    // 与 view 同一个引用（回调里两种写法都有）
    WeakReference<SaleView> viewRef;

    public SalePresenterImpl(SaleView view) {
        this.view = new WeakReference<>(view);
        this.viewRef = this.view;
        api = new SaleApi();
    }

    @Override
    public void requestPayPermission(Context context) {
        // Fetches the workbench data and hands it to WorkBenchCallback with no message text and
        // both flags false.
        api.getWorkbench().compose(Transformer.switchSchedulers()).subscribe(new WorkBenchCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestProductList(Context context, int size, int current, String keywords, String categoryId) {
        // Makes the same SaleApi call with the same arguments as requestProductSearch; only the
        // observer differs, SaleProductPageCallback here.
        api.getSaleProductList(size, current, keywords, categoryId).compose(Transformer.switchSchedulers()).subscribe(new SaleProductPageCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestPrintTicket(Context context, String id, int size) {
        api.printTicket(id, size).compose(Transformer.switchSchedulers()).subscribe(new SaleSubmitCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestPushPrintMessage(Context context, String id, String type, int staffId) {
        api.pushPrintMsg(id, type, staffId).compose(Transformer.switchSchedulers()).subscribe(new SimpleResultCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestPickOrder(Context context, List<Integer> ids) {
        // Sends the list of ids to pickOrder and routes the result to PendDetailObserver.
        api.pickOrder(ids).compose(Transformer.switchSchedulers()).subscribe(new PendDetailObserver(this, context, "", false, false, context));
    }

    @Override
    public void savePendSale(Context context, Map<String, Object> params) {
        // Calls saveProductReturn on the api with the params map and reports through
        // SaleSubmitObserver, passing the submitting text.
        api.saveProductReturn(params).compose(Transformer.switchSchedulers())
                .subscribe(
                        new SaleSubmitObserver(this, context, context.getString(R.string.process_submitting), true, true, context)
                );
    }

    @Override
    public void requestPayRegisterDetail(Context context) {
        // Calls getPayPermission and reports through BooleanCallback.
        api.getPayPermission().compose(Transformer.switchSchedulers()).subscribe(new BooleanCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestEmployees(Context context, String name) {
        // Passes name to getReturnOrderDetail; SalesOrderCallback handles the response and
        // receives the loading text.
        api.getReturnOrderDetail(name).compose(Transformer.switchSchedulers())
                .subscribe(
                        new SalesOrderCallback(this, context, context.getString(R.string.process_loading), true, true, context)
                );

    }

    @Override
    public void saveProductReturn(Context context, Map<String, Object> params) {
        // Calls saveSaleReturn with params; SaleSaveObserver receives the result.
        api.saveSaleReturn(params).compose(Transformer.switchSchedulers())
                .subscribe(new SaleSaveObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void requestPendList(Context context) {
        // Calls getPayRegisterDetail; this observer is built with cancleable true but no message.
        api.getPayRegisterDetail().compose(Transformer.switchSchedulers()).subscribe(new PayRegisterDetailCallback(this, context, "", false, true, context));
    }

    @Override
    public void requestMemberDetail(Context context, String id) {
        // Passes id to searchMembers; MemberSearchObserver reports the list wrapper under code
        // 201.
        api.searchMembers(id).compose(Transformer.switchSchedulers()).subscribe(new MemberSearchObserver(this, context, "", false, false, context));
    }

    @Override
    public void queryReceiveStatus(Context context, Map<String, Object> params) {
        // Calls savePendSale with params and reports through PrintTicketObserver with the
        // submitting text.
        api.savePendSale(params).compose(Transformer.switchSchedulers()).subscribe(new PrintTicketObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void requestProductSearch(Context context, int size, int current, String keyword, String categoryId) {
        // Makes the same request as requestProductList, but SaleProductListCallback receives it,
        // so the two callers get results through different observers.
        api.getSaleProductList(size, current, keyword, categoryId).compose(Transformer.switchSchedulers()).subscribe(new SaleProductListCallback(this, context, "", false, false, context));
    }

    @Override
    public void saveRechargePay(Context context, Map<String, Object> params) {
        // Calls queryReceiveStatus with params; ReceiveQueryCallback handles the result.
        api.queryReceiveStatus(params).compose(Transformer.switchSchedulers()).subscribe(new ReceiveQueryCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestWorkbench(Context context) {
        // Searches employees with an empty name; EmployeeSearchObserver reports the result under
        // code 203.
        api.searchEmployees("").compose(Transformer.switchSchedulers())
                .subscribe(
                        new EmployeeSearchObserver(this, context, context.getString(R.string.process_loading), true, true, context)
                );
    }

    @Override
    public void requestMemberSearch(Context context, String content) {
        // Passes content to getManyProductList; unlike the other observers built here, this one
        // gets no separate error context argument.
        api.getManyProductList(content).compose(Transformer.switchSchedulers()).subscribe(new SaleProductRecordsCallback(this, context, "", false, false));
    }

    @Override
    public void saveSubmit(Context context, Map<String, Object> params) {
        // Calls rechargePay with params; CollectionCallback handles the response.
        api.rechargePay(params).compose(Transformer.switchSchedulers())
                .subscribe(new CollectionCallback(this, context, context.getString(R.string.process_submitting), true, true, context));

    }

    @Override
    public void requestSubmitDetail(Context context) {
        // Calls getPendList and reports through PendListObserver.
        api.getPendList().compose(Transformer.switchSchedulers())
                .subscribe(new PendListObserver(this, context, "", false, false, context));
    }

    @Override
    public void saveSale(Context context, Map<String, Object> params) {
        api.saveSale(params).compose(Transformer.switchSchedulers())
                .subscribe(new ProdSaleCallback(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void requestOrderDetail(Context context, String id) {
        // Calls closeOrder with id and reports through SaleCancelCallback.
        api.closeOrder(id).compose(Transformer.switchSchedulers())
                .subscribe(new SaleCancelCallback(this, context, "", false, false, context));
    }

    @Override
    public void requestSubmitDetailById(Context context, String caId) {
        // Passes caId to getMemberDetail; MemberDetailObserver reports the detail object under
        // code 206.
        api.getMemberDetail(caId).compose(Transformer.switchSchedulers())
                .subscribe(new MemberDetailObserver(this, context, "", false, true, context));
    }

    @Override
    public void saveSaleReturn(Context context, Map<String, Object> params) {
        // Calls salesPay with params and reports through SalePayCallback with the submitting text.
        api.salesPay(params).compose(Transformer.switchSchedulers())
                .subscribe(new SalePayCallback(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

}
