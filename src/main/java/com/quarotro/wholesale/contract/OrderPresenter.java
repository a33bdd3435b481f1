package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.Map;

/**
 * Every method takes a Context first and returns void, so results cannot come back as return
 * values.
 */
public interface OrderPresenter extends BasePresenter {
    void loadOrders(Context mContext, int salesId);

    void saveProduct(Context mContext, int searchType, int pageNum, int pageSize, String orderNo, String mobile, String status, String salesName, String startTime, String endTime, String type);

    /**
     * addProduct and saveProductDetail repeat the leading parameters in this order and only add
     * trailing ones. Long runs of adjacent Strings mean swapped arguments still compile.
     */
    void updateProduct(Context mContext, int searchType, int pageNo, String mobile, String orderStatus, String type, String startTime, String endTime, String trxCode, String refundStatus, String transName, String keyword);

    /**
     * sortType is a boxed Integer, so null is accepted here, unlike the int parameters.
     */
    void addProduct(Context mContext, int salesId, int period, String status, String payMethod, String mobile, String trxStatus, String tradeType, String refundStatus, String startTime, String endTime, String keyword, Integer sortType);

    void saveProductDetail(Context mContext, int dispatchId, int orderType, String status, String orderNo, String transCode, String mobile, String startTime, String endTime, String payMode, String tradeType, String refundStatus, String salesName, String keyword);

    void queryOrder(Context mContext, String key);

    void loadStaffList(Context mContext, String keyword, String fourType);

    void loadProductList(Context mContext, boolean isOnline, String keyword);

    void searchProducts(Context mContext, boolean isOnline, String skuType, String salesId);

    void cancelOrder(Context mContext, int iInStoreType);

    void loadCategoryItems(Context mContext, int page, int pageSize, String skuName, String orderType);

    void loadOrderItems(Context mContext, int page, int pageSize, String trxCode, String dispatchOrder, String mobile, String startTime, String endTime, String salesName, String skuType);

    void queryOrderList(Context mContext, int pageNo, int pageSize, String orderNo, String mobile, String status, String salesName, String startTime, String endTime, String payMode, String tradeType, String keyword);

    void loadProductSearch(Context mContext, String keyword, String skuType);

    void loadProductStatus(Context mContext, boolean isOnline, String keyword);

    void loadProductInfoList(Context mContext, boolean isOnline, String skuType, String salesId);

    void loadStockRecord(Context mContext, int pageNo, int pageSize, String orderNo, String salesName);

    void loadProductSummary(Context mContext, boolean isOnline, String keyword, String skuType);

    void loadProductDetailById(Context mContext, String id);

    void fetchProduct(Context mContext, String id);

    void loadProductByCode(Context mContext, String barcode);

    /**
     * The map-based methods carry their fields as keys; this interface fixes no key names.
     */
    void submitOrder(Context mContext, Map<String, Object> body);

    void payOrder(Context mContext, Map<String, Object> body);

    void confirmOrder(Context mContext, Map<String, Object> body);

    void modifyOrder(Context mContext, Map<String, Object> body);
}
