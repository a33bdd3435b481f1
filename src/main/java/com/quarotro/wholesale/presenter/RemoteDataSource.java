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

/**
 * Starts stock, product, provider and member requests on behalf of a ReviewView. Each call runs on
 * the schedulers set by Transformer.switchSchedulers. It hands the response to an observer in this
 * package, which reports back through viewRef.
 */
public class RemoteDataSource implements ReviewPresenter {

    private ProductRequest factoryApi;
    /**
     * Held weakly so a pending request does not keep the view alive. Observers read this field
     * directly and skip delivery once it has been cleared.
     */
    WeakReference<ReviewView> viewRef;
    private ProviderRequests factoryInfoApi;
    private StockApiClient stockApi;
    private PurchaseRequest productApi;
    private MemberRequests goodsApi;
    /**
     * Observers store a successful payload in the result bundle under this key, so views must read
     * it with this same constant.
     */
    public static final String BUNDLE_KEY = "com.quarotro.wholesale.f.Hb";

    /**
     * Every API client is created once here and shared by all requests this instance starts.
     */
    public RemoteDataSource(ReviewView view) {
        viewRef = new WeakReference<>(view);
        factoryApi = new ProductRequest();
        factoryInfoApi = new ProviderRequests();
        stockApi = new StockApiClient();
        productApi = new PurchaseRequest();
        goodsApi = new MemberRequests();
    }

    /**
     * FlowTypeObserver is built from this instance alone, with no context or message text.
     */
    public void loadProducts(Context context) {
        productApi.listStockFlowTypes()
                .compose(Transformer.switchSchedulers())
                .subscribe(new FlowTypeObserver(this));
    }

    /**
     * Lookups that run in the background pass an empty text and false for isShowDialog and
     * isCancel. Calls that wait on the result pass process_loading or process_submitting with
     * true, true instead.
     */
    public void queryStock(Context context, int page, int num, String shopCode, String key) {
        stockApi.fetchEarlyWarnings(page, num, shopCode, key)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockNoticeObserver(this, context, "", false, false));
    }

    @Override
    public void createStock(Context context, int page, int num, String shopCode, String key, long storeId) {
        stockApi.fetchProfitLoss(page, num, shopCode, key, storeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockYkTableObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void updateStock(Context context, int page, int num, String orderNo, String time, String shopCode, long storeId) {
        stockApi.fetchProfitLossDetail(page, num, orderNo, time, shopCode, storeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockYkDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void submitStock(Context context, int page, int num, String storeName, String beginDate, String endDate, String vip, String shopCode) {
        stockApi.fetchInvoiceList(page, num, storeName, beginDate, endDate, vip, shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockOrderListObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    /**
     * A loading text is passed here, but isShowDialog is false, unlike the other list loads that
     * pass process_loading.
     */
    public void saveStockRecord(Context context, int page, int num, String storeName, String beginDate, String endDate, String style, String colorSize, String imei, String category, String sortField, String sortOrder) {
        stockApi.fetchPreviewList(page, num, storeName, beginDate, endDate, style, colorSize, imei, category, sortField, sortOrder)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockListObserver(this, context, context.getString(R.string.process_loading), false, true, context));
    }

    public void deleteStock(Context context, String shopCode) {
        goodsApi.searchMember(shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MemberSearchObserver2(this, context, "", false, false));
    }

    // pageSize is not passed on to the request
    public void batchUpdateStock(Context context, String currentTable, int page, int num, String storeName, String key, String icon, String type, String pageSize, String showStatus, String style, String createdTime, String storeId, String beginDate, String endDate) {
        stockApi.fetchFlowList(currentTable, page, num, storeName, key, icon, type, showStatus, style, createdTime, storeId, beginDate, endDate)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockFlowListObserver(this, context, "", false, false));
    }

    public void loadStockDetail(Context context, String id, String orderNo, String style) {
        stockApi.fetchStockDetail(id, orderNo, style)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    @Override
    public void checkStock(Context context, String key, boolean hasStock, String shopCode) {
        // The last search argument is always empty from this method.
        stockApi.searchProducts(key, hasStock, shopCode, "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver(this, context, "", false, false));
    }

    /**
     * Write requests pass the process_submitting text with true, true. The map is handed to the
     * request unchanged by this method.
     */
    public void submitFactory(Context context, Map<String, Object> map) {
        factoryApi.batchUpperOrLower(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductStockResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }


    @Override
    public void loadFactoryInfo(Context context, boolean hasStock, String prodId, String shopCode) {
        productApi.findShopProducts(hasStock, prodId, shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver3(this, context, "", false, false));
    }

    /**
     * The provider list is reported by FactoryObserver as result 114.
     */
    public void loadFactoryDetail(Context context, int page, int num, String shopCode, String orderFrom) {
        factoryInfoApi.listProviders(page, num, shopCode, orderFrom)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FactoryObserver(this, context, "", false, false));
    }


    public void updateMember(Context context, int page, int num, String name, String shopCode, String createdTime, String storeId, String flowNo) {
        stockApi.fetchNoPdList(page, num, name, shopCode, createdTime, storeId, flowNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockNoProductObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void saveMember(Context context, Map<String, Object> map) {
        // The map goes to clearZeroStock, and StockOperationObserver reports the outcome.
        stockApi.clearZeroStock(map).compose(Transformer.switchSchedulers())
                .subscribe(new StockOperationObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void updateMemberRecord(Context context, int page, int num, String storeName, String shopArround, String type, String storeId, String spring) {
        stockApi.fetchNoPdSkuList(page, num, storeName, shopArround, type, storeId, spring)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SkuRecordsObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }

    public void deleteMember(Context context, Map<String, Object> map) {
        stockApi.savePd(map).compose(Transformer.switchSchedulers())
                .subscribe(new ProductObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    /**
     * This sends the same searchProductsV2 request as renameStock. Only the observer that receives
     * the result differs.
     */
    @Override
    public void removeStock(Context context, String prodId, String shopCode) {
        stockApi.searchProductsV2(prodId, shopCode).compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListObserver(this, context, "", false, false));
    }


    @Override
    public void modifyFactory(Context context, Map<String, Object> map) {
        stockApi.handlePendingOrders(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProdActionObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void renameStock(Context context, String prodId, String shopCode) {
        // This request is shared with removeStock, which reports through ProductInfoListObserver
        // (158) instead.
        stockApi.searchProductsV2(prodId, shopCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ProductInfoListPageObserver(this, context, "", false, false));
    }

    @Override
    public void deleteFactory(Context context, Map<String, Object> map) {
        stockApi.savePdNew(map).compose(Transformer.switchSchedulers()).subscribe(new ProdModifyObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void loadReviews(Context context) {
        factoryApi.getProductFilter().compose(Transformer.switchSchedulers())
                .subscribe(new ProductFilterObserver2(this, context, "", false, false));
    }

    @Override
    public void submitProduct(Context context, Map<String, Object> reviewData) {
        stockApi.removePdOrder(reviewData).compose(Transformer.switchSchedulers())
                .subscribe(new ProdStatusObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void deleteReview(Context context, String id) {
        // The id is the only argument, and StockOrderDetailObserver delivers the result.
        stockApi.fetchInvoiceDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StockOrderDetailObserver(this, context, context.getString(R.string.process_loading), true, true, context));
    }
}
