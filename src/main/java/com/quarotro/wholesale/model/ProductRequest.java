/*
 * Wraps the wholesale product endpoints of WholeSaleServiceApi as RxJava Observables that carry a
 * CommonRespBean. Read calls pass their arguments straight to the API method as separate values.
 * Write calls copy their values into a Map, serialize it with Gson and post it as a JSON
 * RequestBody. The class has no fields, so each call builds its own service proxy and Gson
 * instance, and calls can be made in any order. Create calls for attributes, specs attributes,
 * units and products first pass their map through DeviceUtils.addCommonParams; update, delete,
 * batch and import calls send only the keys they or the caller put in.
 */
package com.quarotro.wholesale.model;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.bean.ProductDetailEntity;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductSearchBean;
import com.quarotro.wholesale.bean.SalesProductListEntity;
import com.quarotro.wholesale.bean.SpecsAttrItemEntity;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductRequest {
    /**
     * 获取商品库筛选条件
     */
    public Observable<CommonRespBean<List<ProductFliterEntity>>> getProductFilter() {
        // Takes no arguments and returns the filter conditions as a list; getFilterCondition uses
        // the overload of getCondition that takes an attribute type.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getCondition();
    }

    public Observable<CommonRespBean<List<NormalAttrBean>>> getAttrList(int attrType) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).attrList(attrType);
    }

    public Observable<CommonRespBean> deleteAttr(int attrId, int attrType) {
        // Both ids go in as Integer values, so Gson writes them as JSON numbers: attrId 5 and
        // attrType 2 give "attrId":5 and "attrType":2, with keys in HashMap iteration order rather
        // than put order.
        Map<String, Object> map = new HashMap<>();
        map.put("attrId", attrId);
        map.put("attrType", attrType);
        String params = new Gson().toJson(map);
        // The media type marks the body as UTF-8 JSON; the same type string is repeated in every
        // body-building method of this class, so a content-type change has to be made in each one.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Unlike the create calls, no common params are added here, so the body holds exactly the
        // two ids.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).attrDel(body);
    }


    /**
     * 添加商品规格属性
     *
     * @param specsType 规格类型
     * @param attrType  属性类型
     * @param attrName  规格名称
     */

    public Observable<CommonRespBean<SpecsAttrItemEntity>> addSpecsAttr(int specsType, int attrType, String attrName) {
        Map<String, Object> map = new HashMap<>();
        map.put("specsType", specsType);
        map.put("attrType", attrType);
        map.put("attrName", attrName);
        // Runs after the three fields are put and before toJson, so anything addCommonParams puts
        // in the map is serialized into the same body; calling it after toJson would leave those
        // entries out of the request.
        DeviceUtils.addCommonParams(map);
        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).specsAttrAdd(body);
    }


    /**
     * 商品采购记录查询
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param productName 商品名称
     * @param providerId  供货商ID
     */

    public Observable<CommonRespBean<SalesProductListEntity>> listPurchaseProducts(int currentPage, int pageSize, String productName, String providerId) {
        // All four values are passed as given; empty or null productName and providerId are not
        // filtered out here, unlike in listProducts, which drops empty strings from its body.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).prodListPurchase(currentPage, pageSize, productName, providerId);
    }

    /**
     * 商品采购记录查询
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param productName 商品名称
     * @param providerId  供货商ID
     */

    public Observable<CommonRespBean<SalesProductListEntity>> listPurchaseProductsFiltered(int currentPage, int pageSize, String productName, String providerId,
                                                                                  String order, String state, String unitId, String productId, String merchantId) {
        // Arguments go positionally to the longer prodListPurchase overload, with productId placed
        // before order, state and unitId, so this sequence has to track that overload's parameter
        // order.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).prodListPurchase(currentPage, pageSize, productName, providerId, productId, order,
                state, unitId);
    }

    /**
     * 获取店铺商品列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param productName 商品名称（非必传）
     * @param providerId  供货商ID（非必传）
     */

    public Observable<CommonRespBean<ProductEntity>> listProducts(int currentPage, int pageSize, String productName, String providerId, String order, String state,
                                                         String unitId, List<Integer> attrIds, String productId) {
        // Paging values are always put, while each optional string filter is put only when
        // TextUtils.isEmpty reports it non-null and non-empty, so an unused filter is absent from
        // the JSON rather than sent as null or "".
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName", productName);
        }
        if (!TextUtils.isEmpty(providerId)) {
            map.put("providerId", providerId);
        }
        if (!TextUtils.isEmpty(order)) {
            map.put("order", order);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        if (!TextUtils.isEmpty(unitId)) {
            map.put("unitId", unitId);
        }
        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", productId);
        }
        // A null or empty attrIds adds no key at all; otherwise the ids are joined into one
        // comma-separated string, so [3, 7, 12] becomes "3,7,12" and [4] becomes "4".
        if (attrIds != null && attrIds.size() > 0) {
            StringBuilder ids = new StringBuilder();
            // isFirst keeps a comma from being written before the first id, so the string neither
            // starts nor ends with a separator; duplicate ids are kept in the order they appear.
            boolean isFirst = true;
            for (int attrId : attrIds) {
                if (isFirst) {
                    ids.append(attrId);
                    isFirst = false;
                } else {
                    ids.append(",").append(attrId);
                }
            }
            map.put("attrIds", ids.toString());
        }

        // Gson writes currentPage and pageSize as numbers and every filter, including attrIds, as
        // a string: page 1, size 20 and name "tea" give the keys currentPage:1, pageSize:20 and
        // productName:"tea", in HashMap iteration order.
        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).prodList(body);
    }

    /**
     * 获取店铺商品列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param productName 商品名称（非必传）
     * @param providerId  供货商ID（非必传）
     */

    public Observable<CommonRespBean<ProductEntity>> listProductsByMerchant(int currentPage, int pageSize, String productName, String providerId,
                                                                   String order, String state, String unitId, List<Integer> attrIds,
                                                                   String productId, String merchantId) {
        // Builds the same body as listProducts plus an optional merchantId and posts it to the
        // same prodList endpoint; a change to the filter rules has to be made in both methods to
        // keep them aligned.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName", productName);
        }
        // merchantId follows the same rule as the other filters and is left out when null or
        // empty, so a call with no merchant produces the same body as listProducts.
        if (!TextUtils.isEmpty(merchantId)) {
            map.put("merchantId", merchantId);
        }
        if (!TextUtils.isEmpty(providerId)) {
            map.put("providerId", providerId);
        }
        if (!TextUtils.isEmpty(order)) {
            map.put("order", order);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        if (!TextUtils.isEmpty(unitId)) {
            map.put("unitId", unitId);
        }
        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", productId);
        }
        // Joins the ids the same way as listProducts, so [1, 2] is sent as "1,2".
        if (attrIds != null && attrIds.size() > 0) {
            StringBuilder ids = new StringBuilder();
            boolean isFirst = true;
            for (int attrId : attrIds) {
                if (isFirst) {
                    ids.append(attrId);
                    isFirst = false;
                } else {
                    ids.append(",").append(attrId);
                }
            }
            map.put("attrIds", ids.toString());
        }

        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).prodList(body);
    }

    /**
     * 添加商品属性
     *
     * @param attrType 属性类型
     * @param attrName 规格名称
     */

    public Observable<CommonRespBean<AttrItemEntity>> addAttr(int attrType, String attrName) {
        // Follows the same pattern as addSpecsAttr but without specsType; common params are added
        // before serialization, and the response carries an AttrItemEntity instead of a
        // SpecsAttrItemEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("attrType", attrType);
        map.put("attrName", attrName);
        DeviceUtils.addCommonParams(map);
        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).attrAdd(body);
    }


    /**
     * 根据类型 获取商品规格属性
     *
     * @param specsType 规格类型
     * @param attrIds   属性ids
     */

    public Observable<CommonRespBean<List<AttrBean>>> checkSpecsAttr(int specsType, List<Integer> attrIds, int attrType) {
        // attrIds is handed to the API as a List rather than joined into a comma string as in
        // listProducts, so specsAttrCheck's declaration decides how the ids are encoded.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).specsAttrCheck(specsType, attrIds, attrType);
    }

    /**
     * 获取商品库筛选条件
     *
     * @param attrType 属性类型
     */

    public Observable<CommonRespBean<List<ProductFliterEntity>>> getFilterCondition(String attrType) {
        // Calls the getCondition overload that takes attrType as a String; getProductFilter calls
        // the one with no arguments.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getCondition(attrType);
    }


    /**
     * 查询商品条码商品列表
     *
     * @param key         条码
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param order       排序方式
     * @param state       生成状态
     */

    public Observable<CommonRespBean<BarCodeSkuEntity>> listBarcodeSkus(String key, int currentPage, int pageSize, String order, String state) {
        // Passes the five values straight through; listSkuBarcodes has the same signature but
        // calls skuBarcodeList.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).barcodeList(key, currentPage, pageSize, order, state);
    }


    /**
     * 搜索供应商
     *
     * @param shopId 门店ID
     * @param key    搜索关键字
     */

    public Observable<CommonRespBean<List<SupplierBean>>> searchSuppliers(String shopId, String key) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).providerSearch(shopId, key);
    }


    /**
     * 搜索商品
     *
     * @param shopId 门店ID
     * @param key    搜索关键字
     */

    public Observable<CommonRespBean<List<ProductSearchBean>>> searchProducts(String shopId, String merchantId, String key) {
        // merchantId sits between shopId and key in both this signature and the API call, so the
        // positions stay matched.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).productSearch(shopId, merchantId, key);
    }

    /**
     * 批量删除商品 / 恢复商品
     */

    public Observable<CommonRespBean> batchDelete(Map<String, Object> params) {
        // The caller's map is serialized as given, with no common params added, so the caller has
        // to supply every key batchIsDelete expects.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).batchIsDelete(body);
    }


    /**
     * 获取商品单位
     */

    public Observable<CommonRespBean<List<UnitBean>>> listUnits() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).unitList();
    }


    /**
     * 获取商品详情
     *
     * @param productId 商品ID
     */

    public Observable<CommonRespBean<ProductDetailEntity>> getProductDetail(int productId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).productDetail(productId);
    }


    /**
     * 添加单位
     *
     * @param unitName 商品单位名称
     */

    public Observable<CommonRespBean<UnitBean>> addUnit(String unitName) {
        Map<String, Object> map = new HashMap<>();
        map.put("unitName", unitName);
        // Adds common params before serialization, as the other create calls do, so the body is
        // the unit name plus whatever those params add.
        DeviceUtils.addCommonParams(map);
        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).unitAdd(body);
    }


    /**
     * 查询商品SKU条码商品列表
     *
     * @param key         条码
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param order       排序方式
     * @param state       生成状态
     */

    public Observable<CommonRespBean<BarCodeSkuEntity>> listSkuBarcodes(String key, int currentPage, int pageSize, String order, String state) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).skuBarcodeList(key, currentPage, pageSize, order, state);
    }

    /**
     * 批量修改商品进货售价
     */

    public Observable<CommonRespBean> batchUpdatePrice(Map<String, Object> params) {
        // Has the same shape as batchDelete: the caller's map becomes the whole JSON body and
        // nothing is added.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).batchPrice(body);
    }


    /**
     * 获取对应规格属性列表
     */

    public Observable<CommonRespBean<List<AttrBean>>> listSpecsAttrs(int specsType) {
        // specsType alone selects the list; no attribute ids are sent, unlike in checkSpecsAttr.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).specsAttr(specsType);
    }

    /**
     * 批量修改库存
     */

    public Observable<CommonRespBean> batchUpdateStock(Map<String, Object> params) {
        // The caller builds the stock map, which is serialized unchanged and posted to batchStock.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).batchStock(body);
    }

    /**
     * 删除商品规格属性
     *
     * @param specsAttrId 规格属性ID
     */

    public Observable<CommonRespBean> deleteSpecsAttr(int specsAttrId) {
        Map<String, Object> map = new HashMap<>();
        // The body holds only this one id, with no common params.
        map.put("specsAttrId", specsAttrId);
        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).specsAttrDel(body);
    }

    /**
     * 批量修改商品类型
     */

    public Observable<CommonRespBean> batchUpdateType(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).batchType(body);
    }

    /**
     * 删除单位
     *
     * @param unitId 商品单位ID
     */

    public Observable<CommonRespBean> deleteUnit(int unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("unitId", unitId);
        String params = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).unitDel(body);
    }

    /**
     * 批量修改商品折扣率
     */

    public Observable<CommonRespBean> batchUpdateDiscountRate(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).batchUpdateDiscountRate(body);
    }

    /**
     * 批量上下架商品
     */

    public Observable<CommonRespBean> batchUpperOrLower(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).batchUpperOrLower(body);
    }

    /**
     * 导入商户商品信息
     */

    public Observable<CommonRespBean> importMerchantProduct(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).importMerchantProduct(body);
    }

    /**
     * 添加商品
     */

    public Observable<CommonRespBean> addProduct(Map<String, Object> params) {
        // addCommonParams runs on the caller's own map, so any entries it puts there stay visible
        // to the caller after the call, including when the map is reused.
        DeviceUtils.addCommonParams(params);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).prodAdd(body);
    }


    /**
     * 修改商品
     */

    public Observable<CommonRespBean> updateProduct(Map<String, Object> params) {
        // Unlike addProduct, no common params are added here, so the body is exactly the caller's
        // map.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).prodUpdate(body);
    }
}
