/*
 * Declares operations beyond BasePresenter, each taking a Context first and returning void;
 * addProduct takes its fields as a map, the rest as typed parameters.
 */
package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.List;
import java.util.Map;

public interface ProductPresenter extends BasePresenter {
    void addSpecsAttr(Context mContext, int page, int pageSize, String sort);

    /**
     * couponIds is a List of boxed Integers, passed alongside nine other arguments.
     */
    void listProducts(Context mContext, int productId, int quantity, String size, String color,
                     String address, String name, String phone,
                     List<Integer> couponIds, String remark);

    void checkSpecsAttr(Context mContext, int page, List<Integer> productIdList, int categoryId);

    /**
     * listSkuBarcodes has this identical signature, so swapping the two calls still compiles.
     */
    void listBarcodeSkus(Context mContext, String name, int page, int quantity, String address,
                       String phone);

    void listSkuBarcodes(Context mContext, String name, int page, int quantity, String address,
                       String phone);

    void deleteSpecsAttr(Context mContext, int productId);

    void searchSuppliers(Context mContext, String name, String code);

    void listSpecsAttrs(Context mContext, int productId);

    void addProduct(Context mContext, Map<String, Object> formMap);
}
