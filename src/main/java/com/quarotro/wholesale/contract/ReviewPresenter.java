package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.Map;

public interface ReviewPresenter extends BasePresenter {
    /**
     * storeId is a long here and in updateStock, but a String in submitStock.
     */
    void createStock(Context mContext, int page, int num, String shopCode, String key, long storeId);

    void updateStock(Context mContext, int page, int num, String orderNo, String time, String shopCode, long storeId);

    void submitStock(Context mContext, int page, int num, String storeName, String beginDate, String endDate, String vip, String shopCode);

    void checkStock(Context mContext, String key, boolean hasStock, String shopCode);

    void loadFactoryInfo(Context mContext, boolean hasStock, String prodId, String shopCode);

    void removeStock(Context mContext, String prodId, String shopCode);

    void renameStock(Context mContext, String prodId, String shopCode);

    void modifyFactory(Context mContext, Map<String, Object> map);

    void deleteFactory(Context mContext, Map<String, Object> map);

    void submitProduct(Context mContext, Map<String, Object> reviewData);

    void loadReviews(Context mContext);

    void deleteReview(Context mContext, String id);
}
