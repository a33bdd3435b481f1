/*
 * Presenter that starts the product, purchase, dispatch, staff and provider requests for an
 * OrderView and routes each reply to a purpose-built observer. Every method has one shape: it
 * calls a request object, applies Transformer.switchSchedulers() through compose, and subscribes
 * an observer built with this presenter and the caller's Context. That observer then reports back
 * through the view field. The view is held through a WeakReference so a pending request does not
 * keep it reachable, and the observers check it before each callback. Write calls pass the
 * process_submitting text, several list and detail calls pass process_loading, and lookups pass an
 * empty message.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.model.ProductRequest;
import com.quarotro.wholesale.model.ProviderRequests;
import com.quarotro.wholesale.model.PurchaseRequest;
import com.quarotro.wholesale.model.StaffRequest;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ProductPresenter implements OrderPresenter {
    /**
     * Bundle key under which observers such as ProductInfoListObserver2 and StaffListObserver
     * place the whole response object.
     */
    public static final String TAG = "com.quarotro.wholesale.f.Oa";
    /**
     * Holds a ProductRequest, which serves getFilterCondition, listPurchaseProducts and
     * listPurchaseProductsFiltered.
     */
    private ProductRequest orderService;
    /**
     * PurchaseRequest instance behind most calls here, including the dispatch, purchase-order,
     * sales, spec and product-search requests.
     */
    private PurchaseRequest productService;
    /**
     * ProviderRequests instance, used only by listProviders.
     */
    private ProviderRequests stockService;
    /**
     * StaffRequest instance, used only by searchStaff.
     */
    private StaffRequest staffService;
    /**
     * Package-private so the observers in this package can fetch the view. get() returns null once
     * the view has been collected, and the observers skip their callback then.
     */
    WeakReference<OrderView> view;

    /**
     * All four request objects are built eagerly here, so each presenter owns its own set from the
     * start.
     */
    public ProductPresenter(OrderView productView) {
        this.view = new WeakReference<>(productView);
        this.stockService = new ProviderRequests();
        this.productService = new PurchaseRequest();
        this.orderService = new ProductRequest();
        this.staffService = new StaffRequest();
    }

    @Override
    public void getDispatchConditions(Context context, int salesId) {
        // Passes an empty message with both flags true, where the list calls below show
        // process_loading.
        this.productService.getDispatchConditions(salesId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DeploymentConditionObserver(this, context, "", true, true));
    }

    @Override
    public void listDispatches(Context context, int searchType, int pageNum, int pageSize, String orderNo, String mobile, String status, String salesName, String startTime, String endTime, String type) {
        // No argument is checked or defaulted here; each is passed to listDispatches in the same
        // order.
        this.productService.listDispatches(searchType, pageNum, pageSize, orderNo, mobile, status, salesName, startTime, endTime, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DeploymentDocumentsObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void listPurchaseOrders(Context context, int searchType, int pageNo, String mobile, String orderStatus, String type, String startTime, String endTime, String trxCode, String refundStatus, String transName, String keyword) {
        // The caller's Context is passed twice to PurchaseOrderObserver, once for the superclass
        // and once to be kept by the observer.
        this.productService.listPurchaseOrders(searchType, pageNo, mobile, orderStatus, type, startTime, endTime, trxCode, refundStatus, transName, keyword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new PurchaseOrderObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void listPurchaseDetails(Context context, int salesId, int period, String status, String payMethod, String mobile, String trxStatus, String tradeType, String refundStatus, String startTime, String endTime, String keyword, Integer sortType) {
        // sortType is a boxed Integer and is handed on without unboxing, so a null value causes no
        // failure in this method.
        this.productService.listPurchaseDetails(salesId, period, status, payMethod, mobile, trxStatus, tradeType, refundStatus, startTime, endTime, keyword, sortType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new PurchaseOrderDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void listSkuSales(Context context, int dispatchId, int orderType, String status, String orderNo, String transCode, String mobile, String startTime, String endTime, String payMode, String tradeType, String refundStatus, String salesName, String keyword) {
        // Replies go to ProdSaleDetailObserver2, while listProductSales uses
        // ProdSaleDetailObserver.
        this.productService.listSkuSales(dispatchId, orderType, status, orderNo, transCode, mobile, startTime, endTime, payMode, tradeType, refundStatus, salesName, keyword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProdSaleDetailObserver2(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getFilterCondition(Context context, String key) {
        // Uses the ProductRequest held in orderService, not productService.
        this.orderService.getFilterCondition(key)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductFilterObserver3(this, context, "", true, true));
    }

    @Override
    public void searchStaff(Context context, String keyword, String fourType) {
        // StaffListObserver reports the reply to the view under request code 147.
        this.staffService.searchStaff(keyword, fourType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StaffListObserver(this, context, "", true, true));
    }

    @Override
    public void findProductsForLookup(Context context, boolean isOnline, String keyword) {
        // Same request as findProducts, but results go to
        // ProductListRefreshObserver, which also keeps the context.
        this.productService.findProducts(isOnline, keyword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductListRefreshObserver(this, context, "", true, true, context));
    }

    @Override
    public void findShopProductsList(Context context, boolean isOnline, String skuType, String salesId) {
        // Same findShopProductsList call as findShopProductsListForDetail. Only the observer, and so the
        // result handling, differs.
        this.productService.findShopProductsList(isOnline, skuType, salesId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductListSaveObserver(this, context, "", true, true));
    }

    @Override
    public void getStaffDetail(Context context, int iInStoreType) {
        // Served by productService; searchStaff is the only call that uses staffService.
        this.productService.getStaffDetail(iInStoreType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StaffObserver(this, context, "", true, true));
    }

    @Override
    public void listPurchaseProducts(Context context, int page, int pageSize, String skuName, String orderType) {
        // Shows process_loading with both flags true.
        this.orderService.listPurchaseProducts(page, pageSize, skuName, orderType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SalesProductListObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void listPurchaseProductsFiltered(Context context, int page, int pageSize, String trxCode, String dispatchOrder, String mobile, String startTime, String endTime, String salesName, String skuType) {
        // Shares SalesProductListObserver with listPurchaseProducts, but passes an empty message
        // and both flags false.
        this.orderService.listPurchaseProductsFiltered(page, pageSize, trxCode, dispatchOrder, mobile, startTime, endTime, salesName, skuType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SalesProductListObserver(this, context, "", false, false, context));
    }

    @Override
    public void listProductSales(Context context, int pageNo, int pageSize, String orderNo, String mobile, String status, String salesName, String startTime, String endTime, String payMode, String tradeType, String keyword) {
        this.productService.listProductSales(pageNo, pageSize, orderNo, mobile, status, salesName, startTime, endTime, payMode, tradeType, keyword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProdSaleDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void findProductsV2(Context context, String keyword, String skuType) {
        // ProductListSilentObserver takes the reply. The keyword is not checked, so an empty
        // keyword is sent as it is.
        this.productService.findProductsV2(keyword, skuType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductListSilentObserver(this, context, "", true, true));
    }

    @Override
    public void findProducts(Context context, boolean isOnline, String keyword) {
        // Shares its request with findProductsForLookup. ProductListObserver keeps no second context.
        this.productService.findProducts(isOnline, keyword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductListObserver(this, context, "", true, true));
    }

    @Override
    public void findShopProductsListForDetail(Context context, boolean isOnline, String skuType, String salesId) {
        // Its reply goes to ProductInfoListObserver2, which reports under request code 149.
        this.productService.findShopProductsList(isOnline, skuType, salesId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver2(this, context, "", true, true));
    }

    @Override
    public void listProviders(Context context, int pageNo, int pageSize, String orderNo, String salesName) {
        // The only call on stockService; FactoryObserver2 handles the reply.
        this.stockService.listProviders(pageNo, pageSize, orderNo, salesName)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FactoryObserver2(this, context, "", true, true));
    }

    @Override
    public void findShopProductsListForLookup(Context context, boolean isOnline, String keyword, String skuType) {
        // Replies go to ProductListRefreshObserver, the same observer that findProductsForLookup
        // uses.
        this.productService.findShopProductsList(isOnline, keyword, skuType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductListRefreshObserver(this, context, "", true, true, context));
    }

    @Override
    public void getPurchaseOrderDetail(Context context, String id) {
        // Looks up by string id; OrderDetailObserver3 receives the reply, with process_loading
        // shown.
        this.productService.getPurchaseOrderDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new OrderDetailObserver3(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getDispatchDetail(Context context, String id) {
        // Looks up by string id like getPurchaseOrderDetail, but the reply goes to
        // DispatchDetailObserver.
        this.productService.getDispatchDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DispatchDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void getProductSpecs(Context context, String barcode) {
        // Looks up specs by barcode, and ApecsAttrObserver also keeps the context as its second
        // context.
        this.productService.getProductSpecs(barcode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ApecsAttrObserver(this, context, "", true, true, context));
    }

    @Override
    public void removePurchaseOrder(Context context, Map<String, Object> body) {
        // This and the following write calls send the body map unchanged and show the
        // process_submitting text with both flags true.
        this.productService.removePurchaseOrder(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonRespObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void processTransferOrder(Context context, Map<String, Object> body) {
        // ProdDiscountSubmitObserver handles the reply.
        this.productService.processTransferOrder(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProdDiscountSubmitObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void addDispatch(Context context, Map<String, Object> body) {
        // ProdDiscountModifyObserver handles the reply.
        this.productService.addDispatch(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProdDiscountModifyObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void savePurchaseOrder(Context context, Map<String, Object> body) {
        // ProductModifyObserver handles the reply.
        this.productService.savePurchaseOrder(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductModifyObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }
}
