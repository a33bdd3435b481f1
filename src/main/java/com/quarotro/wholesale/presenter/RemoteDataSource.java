/*
 * Starts stock, product, provider and member requests on behalf of one ReviewView. Each method
 * calls one request client, applies Transformer.switchSchedulers(), and subscribes a new observer
 * that later reports to the view through viewRef. The view is held weakly, so observers read it at
 * callback time and skip reporting once it returns null. No method returns data; results arrive
 * only through those observers. Loading and submitting calls pass process_loading or
 * process_submitting text to their observers, while lookups such as searchMember pass an empty
 * message and false flags.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ReviewPresenter;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.model.MemberRequests;
import com.quarotro.wholesale.model.ProductRequest;
import com.quarotro.wholesale.model.ProviderRequests;
import com.quarotro.wholesale.model.PurchaseRequest;
import com.quarotro.wholesale.model.StockApiClient;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class RemoteDataSource implements ReviewPresenter {

    /**
     * Named factoryApi but typed ProductRequest; it sends batchUpperOrLower and getProductFilter.
     */
    private ProductRequest factoryApi;
    /**
     * Package-private so the observers in this package can read the view from it, and weak so a
     * pending request does not keep the view reachable.
     */
    WeakReference<ReviewView> viewRef;
    private ProviderRequests factoryInfoApi;
    /**
     * stockApi carries most requests: warnings, profit and loss, invoices, previews, flows, stock
     * detail, product searches, pd saves and order handling.
     */
    private StockApiClient stockApi;
    /**
     * Typed PurchaseRequest despite the name, and used for listStockFlowTypes and
     * findShopProducts.
     */
    private PurchaseRequest productApi;
    /**
     * A MemberRequests client, used only by searchMember.
     */
    private MemberRequests goodsApi;
    /**
     * Key under which FactoryObserver, StockDetailObserver and StockListObserver store response
     * data in the result bundle.
     */
    public static final String BUNDLE_KEY = "com.quarotro.wholesale.f.Hb";

    /**
     * Every client is created here, so any method can be called right after construction.
     */
    public RemoteDataSource(ReviewView view) {
        viewRef = new WeakReference<>(view);
        factoryApi = new ProductRequest();
        factoryInfoApi = new ProviderRequests();
        stockApi = new StockApiClient();
        productApi = new PurchaseRequest();
        goodsApi = new MemberRequests();
    }

    public void listStockFlowTypes(Context context) {
        // Unlike the other methods, this observer receives neither a context nor a message.
        productApi.listStockFlowTypes()
                .compose(Transformer.switchSchedulers())
                .subscribe(new FlowTypeObserver(this));
    }

    public void fetchEarlyWarnings(Context context, int page, int num, String shopCode, String key) {
        // An empty message with both flags false, so this lookup is started without a progress
        // text.
        stockApi.fetchEarlyWarnings(page, num, shopCode, key)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockNoticeObserver(this, context, "", false, false));
    }

    @Override
    public void fetchProfitLoss(Context context, int page, int num, String shopCode, String key, long storeId) {
        // The context is passed twice: once to the base observer with the process_loading text,
        // and once as resourceContext for the error text.
        stockApi.fetchProfitLoss(page, num, shopCode, key, storeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockYkTableObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void fetchProfitLossDetail(Context context, int page, int num, String orderNo, String time, String shopCode, long storeId) {
        stockApi.fetchProfitLossDetail(page, num, orderNo, time, shopCode, storeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockYkDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void fetchInvoiceList(Context context, int page, int num, String storeName, String beginDate, String endDate, String vip, String shopCode) {
        stockApi.fetchInvoiceList(page, num, storeName, beginDate, endDate, vip, shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockOrderListObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void fetchPreviewList(Context context, int page, int num, String storeName, String beginDate, String endDate, String style, String colorSize, String imei, String category, String sortField, String sortOrder) {
        // Unlike the other loading calls, showProgress is false here while closeProgress stays
        // true.
        stockApi.fetchPreviewList(page, num, storeName, beginDate, endDate, style, colorSize, imei, category, sortField, sortOrder)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockListObserver(this, context, context.getString(R.string.process_loading), false, true, context));
    }

    public void searchMember(Context context, String shopCode) {
        goodsApi.searchMember(shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MemberSearchObserver2(this, context, "", false, false));
    }

    // pageSize is not passed on to the request
    public void fetchFlowList(Context context, String currentTable, int page, int num, String storeName, String key, String icon, String type, String pageSize, String showStatus, String style, String createdTime, String storeId, String beginDate, String endDate) {
        stockApi.fetchFlowList(currentTable, page, num, storeName, key, icon, type, showStatus, style, createdTime, storeId, beginDate, endDate)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockFlowListObserver(this, context, "", false, false));
    }

    public void fetchStockDetail(Context context, String id, String orderNo, String style) {
        stockApi.fetchStockDetail(id, orderNo, style)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void searchProducts(Context context, String key, boolean hasStock, String shopCode) {
        stockApi.searchProducts(key, hasStock, shopCode, "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver(this, context, "", false, false));
    }

    public void batchUpperOrLower(Context context, Map<String, Object> map) {
        // Submitting calls (this one, clearZeroStock, savePd, handlePendingOrders, savePdNew and
        // removePdOrder) show process_submitting instead of process_loading.
        factoryApi.batchUpperOrLower(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductStockResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }


    @Override
    public void findShopProducts(Context context, boolean hasStock, String prodId, String shopCode) {
        // Goes through productApi rather than stockApi, and reports through
        // ProductInfoListObserver3.
        productApi.findShopProducts(hasStock, prodId, shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver3(this, context, "", false, false));
    }

    public void listProviders(Context context, int page, int num, String shopCode, String orderFrom) {
        // The response goes to FactoryObserver, which stores the list under BUNDLE_KEY.
        factoryInfoApi.listProviders(page, num, shopCode, orderFrom)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FactoryObserver(this, context, "", false, false));
    }


    public void fetchNoPdList(Context context, int page, int num, String name, String shopCode, String createdTime, String storeId, String flowNo) {
        stockApi.fetchNoPdList(page, num, name, shopCode, createdTime, storeId, flowNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockNoProductObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void clearZeroStock(Context context, Map<String, Object> map) {
        stockApi.clearZeroStock(map).compose(Transformer.switchSchedulers())
                .subscribe(new StockOperationObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void fetchNoPdSkuList(Context context, int page, int num, String storeName, String shopArround, String type, String storeId, String spring) {
        stockApi.fetchNoPdSkuList(page, num, storeName, shopArround, type, storeId, spring)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SkuRecordsObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void savePd(Context context, Map<String, Object> map) {
        stockApi.savePd(map).compose(Transformer.switchSchedulers())
                .subscribe(new ProductObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    /**
     * This sends the same searchProductsV2 request as searchProductsV2ForDetail. Only the observer that receives
     * the result differs.
     */
    @Override
    public void searchProductsV2(Context context, String prodId, String shopCode) {
        stockApi.searchProductsV2(prodId, shopCode).compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver(this, context, "", false, false));
    }


    @Override
    public void handlePendingOrders(Context context, Map<String, Object> map) {
        stockApi.handlePendingOrders(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProdActionObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void searchProductsV2ForDetail(Context context, String prodId, String shopCode) {
        // This request is shared with searchProductsV2, which reports through ProductInfoListObserver
        // (158) instead.
        stockApi.searchProductsV2(prodId, shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListPageObserver(this, context, "", false, false));
    }

    @Override
    public void savePdNew(Context context, Map<String, Object> map) {
        // Follows the same pattern as savePd, but with the savePdNew request and
        // ProdModifyObserver.
        stockApi.savePdNew(map).compose(Transformer.switchSchedulers()).subscribe(new ProdModifyObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void getProductFilter(Context context) {
        // Uses factoryApi, the ProductRequest client, with no request parameters.
        factoryApi.getProductFilter().compose(Transformer.switchSchedulers())
                .subscribe(new ProductFilterObserver2(this, context, "", false, false));
    }

    @Override
    public void removePdOrder(Context context, Map<String, Object> reviewData) {
        stockApi.removePdOrder(reviewData).compose(Transformer.switchSchedulers())
                .subscribe(new ProdStatusObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void fetchInvoiceDetail(Context context, String id) {
        stockApi.fetchInvoiceDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockOrderDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }
}
