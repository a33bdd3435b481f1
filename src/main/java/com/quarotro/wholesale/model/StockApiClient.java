/*
 * Wraps the wholesale stock endpoints as RxJava Observables. Each method gets the
 * WholeSaleServiceApi proxy from RxHttpUtils.createApi and returns the call's Observable without
 * subscribing to it. Query methods forward their arguments by position as request parameters. The
 * save, remove and clear methods instead take a map built by the caller, turn it into JSON with
 * Gson and post it as a UTF-8 RequestBody. The class has no fields, so instances share no state
 * and the methods can be called in any order.
 */
package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.bean.StockFlowListEntity;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.bean.StockNoticeEntity;
import com.quarotro.wholesale.bean.StockPdOrderDetialEntity;
import com.quarotro.wholesale.bean.StockPdOrderListEntity;
import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.quarotro.wholesale.bean.StockYkTableEntity;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.inventory.navigation.SKURecordsBean;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 库存相关网络请求客户端
 * 包含预警统计、盘点管理、流水查询、库存调整等
 */
public class StockApiClient {

    // ==================== 预警统计 ====================

    /** 获取预警列表 */
    public Observable<CommonRespBean<StockNoticeEntity>> fetchEarlyWarnings(int page, int limit, String shopId, String keyword) {
        // Arguments go through in the order the service method declares them. page and limit are
        // both ints and shopId and keyword are both Strings, so swapping either pair would still
        // compile.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).earlyWarningList(page, limit, shopId, keyword);
    }

    // ==================== 盘点管理 ====================

    /** 获取盘点记录列表 */
    public Observable<CommonRespBean<StockPdOrderListEntity>> fetchInvoiceList(int page, int limit, String shopId, String branchShopId, String status, String keyword, String type) {
        // status, keyword and type are all Strings passed by position, so their order here must
        // stay in line with invoiceList's parameter list.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).invoiceList(page, limit, shopId, branchShopId, status, keyword, type);
    }

    /** 获取盘点记录详情 */
    public Observable<CommonRespBean<StockPdOrderDetialEntity>> fetchInvoiceDetail(String invoiceNo) {
        // A single invoice number selects the record, and the payload comes back as
        // StockPdOrderDetialEntity.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).invoiceDetial(invoiceNo);
    }

    /** 获取盘点预览列表 */
    public Observable<CommonRespBean<StockListEntity>> fetchPreviewList(int page, int limit, String searchKey, String first, String second, String third, String shopId, String invoiceNo, String sortParams, String sort, String sortType) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).previewList(page, limit, searchKey, first, shopId, invoiceNo, sortParams, sort, sortType);
    }

    /** 保存盘点（旧版） */
    public Observable<CommonRespBean> savePd(Map<String,Object> body) {
        // DeviceUtils.addCommonParams runs on the caller's map before serialization, so anything
        // it puts in the map becomes part of the JSON.
        DeviceUtils.addCommonParams(body);
        // Gson writes the map as one JSON object, and key order follows the map's iteration order,
        // which is not fixed for a HashMap.
        String s = new Gson().toJson(body);
        // The media type names charset=utf-8, so OkHttp encodes the JSON string as UTF-8 bytes and
        // sends that content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).stockPdSave(requestBody);
    }

    /** 保存盘点（新版） */
    public Observable<CommonRespBean> savePdNew(Map<String,Object> body) {
        // Builds the body exactly as savePd does and differs only in posting to stockPdSaveNew.
        DeviceUtils.addCommonParams(body);
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).stockPdSaveNew(requestBody);
    }

    /** 获取待盘点列表 */
    public Observable<CommonRespBean<StockNoPdEntity>> fetchNoPdList(int page, int limit, String searchKey, String first, String second, String third, String shopId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).noPdList(page, limit, searchKey, first, second, third, shopId);
    }

    /** 待盘点单据处理 */
    public Observable<CommonRespBean> handlePendingOrders(Map<String,Object> body) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).pdHandle();
    }

    // ==================== 盘点单SKU ====================

    /** 获取待盘点SKU列表 */
    public Observable<CommonRespBean<SKURecordsBean>> fetchNoPdSkuList(int page, int limit, String stockPdId, String shopId, String goodsId, String skuParams, String skuId) {
        // Seven values go through unchanged, with the two ints first and then five Strings in
        // declared order.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).noPdSKUList(page, limit, stockPdId, shopId, goodsId, skuParams, skuId);
    }

    /** 盘点单移除 */
    public Observable<CommonRespBean> removePdOrder(Map<String, Object> body) {
        // Unlike the save methods, this body is not passed through DeviceUtils.addCommonParams, so
        // only the caller's own entries are sent.
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).pdOrderRemove(requestBody);
    }

    // ==================== 流水查询 ====================

    /** 获取库存流水列表 */
    public Observable<CommonRespBean<StockFlowListEntity>> fetchFlowList(String shopId, int page, int limit, String beginTime, String endTime,
                                                                 String orderNumber, String newFirst, String newSecond, String newThird,
                                                                 String newFourth, String newFifth, String orderType, String flowListView) {
        // Thirteen arguments are forwarded in declared order. beginTime and endTime are plain
        // Strings, so their format is whatever the caller supplies.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).flowList(shopId, page, limit, beginTime, endTime, orderNumber,
                newFirst, newSecond, newThird, newFourth, newFifth, orderType, flowListView);
    }

    /** 搜索商品 */
    public Observable<CommonRespBean<List<ProductInfoListBean>>> searchProducts(String shopId, boolean showAll, String branchId, String periodType) {
        // showAll is the only non-String filter here and is forwarded as a boolean.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProduct(shopId, showAll, branchId, periodType);
    }

    // ==================== 库存调整 ====================

    /** 搜索商品V2 */
    public Observable<CommonRespBean<List<ProductInfoListBean>>> searchProductsV2(String shopId, String periodType) {
        // Takes only shopId and periodType, with none of searchProducts' showAll or branchId.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProductV2(shopId, periodType);
    }

    /** 清零库存 */
    public Observable<CommonRespBean> clearZeroStock(Map<String, Object> body) {
        // Clearing also skips addCommonParams, so the JSON holds only what the caller put in the
        // map.
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).clearingZero(requestBody);
    }

    /** 获取盈亏列表 */
    public Observable<CommonRespBean<StockYkTableEntity>> fetchProfitLoss(int page, int size, String shopId, String timeType, long startTime) {
        // startTime is passed as a long, while timeType stays a String.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).profitLossList(page, size, shopId, timeType, startTime);
    }

    /** 获取盈亏列表详情 */
    public Observable<CommonRespBean<StockYkTableDetialEntity>> fetchProfitLossDetail(int page, int size, String period, String shopId, String endTime, long productId) {
        // endTime is a String here but productId is a long, so the two kinds of identifier are not
        // interchangeable between these calls.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).profitLossDetial(page, size, period, shopId, endTime, productId);
    }

    /** 获取库存详情 */
    public Observable<CommonRespBean<StockDetialEntity>> fetchStockDetail(String productIds, String shopId, String period) {
        // productIds arrives as one String and is forwarded unchanged, so any joining of several
        // ids happens before this call.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).stockDetail(productIds, shopId, period);
    }

}
