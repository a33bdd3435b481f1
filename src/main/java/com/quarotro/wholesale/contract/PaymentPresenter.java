/*
 * Declares, beyond BasePresenter, paged order list queries, lookups of products, members and
 * staff, single-order detail fetches and two print operations. Every method takes a Context first
 * and returns void. The list queries share a run of String filters whose order callers must match.
 */
package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    /**
     * getReturnOrderDetailList adds productId after these filters, and getSaleOrderDetailList
     * adds productId, colorId and sizeId. The order must match exactly, since most of the
     * parameters are Strings.
     */
    void getReturnOrderList(Context mContext, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId, String customerId, String status);

    void getReturnOrderDetailList(Context mContext, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId, String customerId, String status, String productId);

    void getSaleOrderDetailList(Context mContext, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId, String customerId, String status, String productId, String colorId, String sizeId);

    /**
     * Stops after staffId, with no customerId or status filter.
     */
    void getProfitOrderList(Context mContext, int page, int pageSize, String startDate, String endDate, String keyword, String storeId, String staffId);

    void getProductFilter(Context mContext, String keyword);

    /**
     * printCount is last here and in cloudPrint, which inserts printerId before it.
     */
    void sharePrint(Context mContext, String orderId, int printCount);

    /**
     * Takes storeId as the last String, where the same-named method in OrderPresenter takes
     * fourType.
     */
    void searchStaff(Context mContext, String keyword, String storeId);

    void cloudPrint(Context mContext, String orderId, String printerId, int printCount);

    /**
     * The dates come first here, before page and pageSize, unlike the other list queries.
     */
    void getSaleOrderList(Context mContext, String startDate, String endDate, int page, int pageSize, String keyword, String storeId, String staffId, String customerId, String status, String payType, String orderType, String productId, String sortType);

    /**
     * The boolean comes right after the Context, ahead of keyword.
     */
    void searchProduct(Context mContext, boolean isReturn, String keyword, String storeId, String categoryId);

    void searchMember(Context mContext, String keyword);

    void getReturnOrderDetail(Context mContext, String orderId);

    void getSaleOrderDetail(Context mContext, String orderId);
}
