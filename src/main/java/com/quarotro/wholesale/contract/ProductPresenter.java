package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Every method takes a Context first and returns void, so results cannot come back as return
 * values.
 */
public interface ProductPresenter extends BasePresenter {
    void loadProducts(Context mContext, int page, int pageSize, String sort);

    /**
     * Several String parameters sit side by side, so the compiler will not catch swapped
     * arguments.
     */
    void saveProduct(Context mContext, int productId, int quantity, String size, String color,
                     String address, String name, String phone,
                     List<Integer> couponIds, String remark);

    void loadProductsByIds(Context mContext, int page, List<Integer> productIdList, int categoryId);

    void updateProduct(Context mContext, String name, int page, int quantity, String address,
                       String phone);

    void deleteProduct(Context mContext, String name, int page, int quantity, String address,
                       String phone);

    void loadDetail(Context mContext, int productId);

    void searchProducts(Context mContext, String name, String code);

    void removeProduct(Context mContext, int productId);

    void submitProductForm(Context mContext, Map<String, Object> formMap);
}
