/*
 * Declares, beyond BasePresenter, paged profit-loss and invoice queries, product searches keyed by
 * a shop code, and three operations that take a map. Every method takes a Context first and
 * returns void.
 */
package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.Map;

public interface ReviewPresenter extends BasePresenter {
    /**
     * storeId is a long here and in fetchProfitLossDetail, but a String in fetchInvoiceList.
     */
    void fetchProfitLoss(Context mContext, int page, int num, String shopCode, String key, long storeId);

    void fetchProfitLossDetail(Context mContext, int page, int num, String orderNo, String time, String shopCode, long storeId);

    void fetchInvoiceList(Context mContext, int page, int num, String storeName, String beginDate, String endDate, String vip, String shopCode);

    /**
     * hasStock follows key here, but in findShopProducts it comes first, before prodId.
     */
    void searchProducts(Context mContext, String key, boolean hasStock, String shopCode);

    void findShopProducts(Context mContext, boolean hasStock, String prodId, String shopCode);

    /**
     * searchProductsV2ForDetail takes the same two Strings, so only the name separates them.
     */
    void searchProductsV2(Context mContext, String prodId, String shopCode);

    void searchProductsV2ForDetail(Context mContext, String prodId, String shopCode);

    void handlePendingOrders(Context mContext, Map<String, Object> map);

    void savePdNew(Context mContext, Map<String, Object> map);

    void removePdOrder(Context mContext, Map<String, Object> reviewData);

    void getProductFilter(Context mContext);

    void fetchInvoiceDetail(Context mContext, String id);
}
