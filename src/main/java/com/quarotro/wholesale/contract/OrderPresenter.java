/*
 * Declares, on top of BasePresenter, paged list queries with long runs of filter arguments,
 * lookups by id, barcode or keyword, and four operations that take a Map body. Every method takes
 * a Context first and returns void, so a caller gets nothing back from the call itself. Several
 * methods share identical signatures and differ by name alone.
 */
package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.Map;

public interface OrderPresenter extends BasePresenter {
    void getDispatchConditions(Context mContext, int salesId);

    /**
     * Paging comes as two ints right after searchType, then seven Strings whose order must be
     * kept.
     */
    void listDispatches(Context mContext, int searchType, int pageNum, int pageSize, String orderNo, String mobile, String status, String salesName, String startTime, String endTime, String type);

    /**
     * listPurchaseDetails and listSkuSales repeat the leading parameters in this order and only add
     * trailing ones. Long runs of adjacent Strings mean swapped arguments still compile.
     */
    void listPurchaseOrders(Context mContext, int searchType, int pageNo, String mobile, String orderStatus, String type, String startTime, String endTime, String trxCode, String refundStatus, String transName, String keyword);

    /**
     * sortType is a boxed Integer, so null is accepted here, unlike the int parameters.
     */
    void listPurchaseDetails(Context mContext, int salesId, int period, String status, String payMethod, String mobile, String trxStatus, String tradeType, String refundStatus, String startTime, String endTime, String keyword, Integer sortType);

    /**
     * The first two ints here are dispatchId and orderType, and there is no sortType; fourteen
     * parameters in all.
     */
    void listSkuSales(Context mContext, int dispatchId, int orderType, String status, String orderNo, String transCode, String mobile, String startTime, String endTime, String payMode, String tradeType, String refundStatus, String salesName, String keyword);

    void getFilterCondition(Context mContext, String key);

    void searchStaff(Context mContext, String keyword, String fourType);

    /**
     * Same parameter list as findProducts, so the compiler cannot catch a call made to the wrong
     * one of the two.
     */
    void findProductsForLookup(Context mContext, boolean isOnline, String keyword);

    /**
     * findShopProductsListForDetail has this exact signature; salesId is a String here but an int
     * in getDispatchConditions.
     */
    void findShopProductsList(Context mContext, boolean isOnline, String skuType, String salesId);

    void getStaffDetail(Context mContext, int iInStoreType);

    /**
     * listPurchaseProductsFiltered keeps page and pageSize in the same int slots but replaces
     * skuName and orderType with seven filter Strings.
     */
    void listPurchaseProducts(Context mContext, int page, int pageSize, String skuName, String orderType);

    void listPurchaseProductsFiltered(Context mContext, int page, int pageSize, String trxCode, String dispatchOrder, String mobile, String startTime, String endTime, String salesName, String skuType);

    void listProductSales(Context mContext, int pageNo, int pageSize, String orderNo, String mobile, String status, String salesName, String startTime, String endTime, String payMode, String tradeType, String keyword);

    void findProductsV2(Context mContext, String keyword, String skuType);

    void findProducts(Context mContext, boolean isOnline, String keyword);

    void findShopProductsListForDetail(Context mContext, boolean isOnline, String skuType, String salesId);

    void listProviders(Context mContext, int pageNo, int pageSize, String orderNo, String salesName);

    void findShopProductsListForLookup(Context mContext, boolean isOnline, String keyword, String skuType);

    void getPurchaseOrderDetail(Context mContext, String id);

    void getDispatchDetail(Context mContext, String id);

    void getProductSpecs(Context mContext, String barcode);

    /**
     * This and the next three methods take their fields as a String-to-Object map, so the
     * signature does not fix which keys a caller must supply.
     */
    void removePurchaseOrder(Context mContext, Map<String, Object> body);

    void processTransferOrder(Context mContext, Map<String, Object> body);

    void addDispatch(Context mContext, Map<String, Object> body);

    void savePurchaseOrder(Context mContext, Map<String, Object> body);
}
