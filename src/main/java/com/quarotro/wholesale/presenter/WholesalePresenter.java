/*
 * Implements PaymentPresenter by handing each call to a request object, running its Observable
 * through Transformer.switchSchedulers, and subscribing a result observer built with this
 * presenter. None of the methods returns a result. Each observer later reads the weak view field
 * and calls onPresenterResult with its own action code, with any payload bundled under TAG. Most
 * calls go to saleOrderRequest; the product filter, staff search and member search use
 * productRequest, staffRequest and memberRequests. Nothing here orders or cancels requests, so
 * results reach the view in whatever order the requests finish.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.model.MemberRequests;
import com.quarotro.wholesale.model.ProductRequest;
import com.quarotro.wholesale.model.ProviderRequests;
import com.quarotro.wholesale.model.SaleOrderRequest;
import com.quarotro.wholesale.model.StaffRequest;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

public class WholesalePresenter implements PaymentPresenter {
    // Bundle key under which result payloads are handed to the view
    public static final String TAG = "com.quarotro.wholesale.f.bb";
    /**
     * A WeakReference, so a pending request does not keep the view alive. It is package-private,
     * and the observers in this package read it directly at callback time.
     */
    WeakReference<PaymentView> view;

    private ProviderRequests providerRequests;
    private SaleOrderRequest saleOrderRequest;
    private ProductRequest productRequest;
    private StaffRequest staffRequest;
    private MemberRequests memberRequests;

    /**
     * Each presenter builds its own request objects, so none of them is shared between presenter
     * instances.
     */
    public WholesalePresenter(PaymentView view) {
        this.view = new WeakReference<>(view);
        this.providerRequests = new ProviderRequests();
        this.saleOrderRequest = new SaleOrderRequest();
        this.productRequest = new ProductRequest();
        this.staffRequest = new StaffRequest();
        this.memberRequests = new MemberRequests();
    }

    /**
     * The list queries take long runs of adjacent String filters, so swapping two arguments still
     * compiles.
     */
    @Override
    public void getReturnOrderList(Context context, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId, String customerId, String status) {
        // The same Context is used three ways: as the superclass context, to load the
        // process_loading message, and as errorContext for connect_err.
        this.saleOrderRequest.listReturnOrders(page, pageSize, startDate, endDate, keyword, storeId, staffId, customerId, status).compose(Transformer.switchSchedulers()).subscribe(new SaleOrderObserver3(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void sharePrint(Context context, String orderId, int printCount) {
        // The print call passes an empty message and false for both flags, unlike the list
        // queries, which pass process_loading.
        this.saleOrderRequest.printTicket(orderId, printCount).compose(Transformer.switchSchedulers()).subscribe(new ProductVoidObserver(this, context, "", false, false, context));
    }

    @Override
    public void getSaleOrderList(Context context, String startDate, String endDate, int page, int pageSize, String keyword, String storeId, String staffId, String customerId, String status, String payType, String orderType, String productId, String sortType) {
        // Argument order differs from the other list queries: the dates come before page and
        // pageSize here. The flag pair is false, true rather than true, true.
        this.saleOrderRequest.listSaleOrders(startDate, endDate, page, pageSize, keyword, storeId, staffId, customerId, status, payType, orderType, productId, sortType).compose(Transformer.switchSchedulers()).subscribe(new SaleOrderObserver2(this, context, context.getString(R.string.process_loading), false, true, context));
    }

    @Override
    public void searchProduct(Context context, boolean isReturn, String keyword, String storeId, String categoryId) {
        // This observer takes four arguments and no errorContext, so only the context is passed.
        this.saleOrderRequest.findProductsByFilter(isReturn, keyword, storeId, categoryId).compose(Transformer.switchSchedulers()).subscribe(new ProductListObserver2(this, context, "", true, true));
    }

    @Override
    public void cloudPrint(Context context, String orderId, String printerId, int printCount) {
        // cloudPrint adds a printerId that sharePrint lacks; both pass printCount through
        // unchanged.
        this.saleOrderRequest.pushPrintMessage(orderId, printerId, printCount).compose(Transformer.switchSchedulers()).subscribe(new ProductVoidResultObserver(this, context, "", false, false));
    }

    @Override
    public void getProfitOrderList(Context context, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId) {
        // The profit list uses SaleOrderObserver, a different class from the SaleOrderObserver3
        // used for return orders.
        this.saleOrderRequest.listProfitOrders(page, pageSize, startDate, endDate, keyword, storeId, staffId).compose(Transformer.switchSchedulers()).subscribe(new SaleOrderObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getReturnOrderDetailList(Context context, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId, String customerId, String status, String productId) {
        this.saleOrderRequest.listReturnDetails(page, pageSize, startDate, endDate, keyword, storeId, staffId, customerId, status, productId).compose(Transformer.switchSchedulers()).subscribe(new OrderDetailObserver2(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getSaleOrderDetailList(Context context, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId, String customerId, String status, String productId, String colorId, String sizeId) {
        // Only the sale-detail query takes colorId and sizeId, which follow productId in the
        // argument list.
        this.saleOrderRequest.listSaleDetails(page, pageSize, startDate, endDate, keyword, storeId, staffId, customerId, status, productId, colorId, sizeId).compose(Transformer.switchSchedulers()).subscribe(new OrderDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getProductFilter(Context context, String keyword) {
        this.productRequest.getFilterCondition(keyword).compose(Transformer.switchSchedulers()).subscribe(new ProductFilterListObserver(this, context, "", false, false));
    }

    @Override
    public void searchStaff(Context context, String keyword, String storeId) {
        // The staff search passes true for both flags with an empty message, while the member and
        // product-filter searches pass false, false.
        this.staffRequest.searchStaff(keyword, storeId).compose(Transformer.switchSchedulers()).subscribe(new StaffListObserver2(this, context, "", true, true));
    }

    @Override
    public void searchMember(Context context, String keyword) {
        this.memberRequests.searchMembers(keyword).compose(Transformer.switchSchedulers()).subscribe(new MemberListObserver(this, context, "", false, false));
    }

    @Override
    public void getReturnOrderDetail(Context context, String orderId) {
        // The order is looked up by orderId alone, and the result goes through SalesOrderObserver
        // with the process_loading message.
        this.saleOrderRequest.getReturnOrderDetail(orderId).compose(Transformer.switchSchedulers()).subscribe(new SalesOrderObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getSaleOrderDetail(Context context, String orderId) {
        this.saleOrderRequest.getSaleOrderDetail(orderId).compose(Transformer.switchSchedulers()).subscribe(new SalesOrderObserver2(this, context, context.getString(R.string.process_loading), true, true, context));
    }
}
