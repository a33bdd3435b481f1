/*
 * A thin gateway over the WholeSaleServiceApi interface. Each method asks RxHttpUtils for the
 * service and returns that endpoint's RxJava Observable without subscribing, so the caller chooses
 * threading and when to subscribe. Methods taking a Map first pass that same map to
 * DeviceUtils.addCommonParams, then serialize it with Gson into a JSON request body. The others
 * hand their arguments straight through.
 */
package com.quarotro.wholesale.page.sale.callback;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.bean.CollectionCallbackBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.PendDetialEntity;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.ReceiveQueryBean;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.bean.SalePayBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * createApi is called inside every method, and SaleApi itself holds no fields, so one instance can
 * serve any number of callers.
 */
public class SaleApi {
    public io.reactivex.Observable<CommonRespBean<Boolean>> getPayPermission() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getPayPermission();
    }

    /**
     * pageNum, pageSize, keyword and filter go to salesProdList unchanged; any paging arithmetic
     * happens outside this class.
     */
    public io.reactivex.Observable<CommonRespBean<SaleProductListEntity>> getSaleProductList(int pageNum, int pageSize, String keyword, String filter) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salesProdList(pageNum, pageSize, keyword, filter);
    }

    /**
     * closeOrder, printTicket and pushPrintMsg return a raw CommonRespBean, with no typed payload
     * for the caller to read.
     */
    public io.reactivex.Observable<CommonRespBean> closeOrder(String orderId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).closeOrder(orderId);
    }

    public io.reactivex.Observable<CommonRespBean> printTicket(String orderId, int type) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).printTicket(orderId, type);
    }

    public io.reactivex.Observable<CommonRespBean> pushPrintMsg(String orderId, String content, int type) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).pushPtintMsg(orderId, content, type);
    }

    /**
     * Sends the id list as given; an empty list is not rejected here.
     */
    public io.reactivex.Observable<CommonRespBean<PendDetialEntity>> pickOrder(List<Integer> list) {
        Integer[] ids = list.toArray(new Integer[list.size()]);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salePickOrder(list);
    }

    public io.reactivex.Observable<CommonRespBean> savePendSale(Map<String, Object> map) {
        // addCommonParams runs before Gson serializes, so whatever it puts into the map becomes
        // part of the JSON body. SaleApi makes no copy, so this is the caller's own map.
        DeviceUtils.addCommonParams(map);
        // The (Object) cast selects Gson.toJson(Object). The body carries media type
        // application/json; charset=utf-8, the same as every other map-based method here.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salePendSave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    public io.reactivex.Observable<CommonRespBean<PayRegisterDetialBean>> getPayRegisterDetail() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).payRegisterDetial();
    }

    public io.reactivex.Observable<CommonRespBean<List<EmployeeBean>>> searchEmployees(String keyword) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empSearch(keyword);
    }

    public io.reactivex.Observable<CommonRespBean<ProdSaleBean>> saveProductReturn(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).productReturnSave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    public io.reactivex.Observable<CommonRespBean<List<PendListBean>>> getPendList() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salePendList();
    }

    public io.reactivex.Observable<CommonRespBean<MemberDetailBean>> getMemberDetail(String memberId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberDetail(memberId);
    }

    /**
     * Unlike most lookups here, the status query takes a map, so it travels as a JSON body with
     * the common params added.
     */
    public io.reactivex.Observable<CommonRespBean<ReceiveQueryBean>> queryReceiveStatus(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).receiveQueryStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    public io.reactivex.Observable<CommonRespBean<WorkBenchBean>> getWorkbench() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).workbench();
    }

    public io.reactivex.Observable<CommonRespBean<List<MemberDataBean>>> searchMembers(String keyword) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberSearchs(keyword);
    }

    /**
     * Map keys become JSON object keys, and values follow Gson's default serialization, so a bean
     * placed in the map is written out field by field.
     */
    public io.reactivex.Observable<CommonRespBean<CollectionCallbackBean>> rechargePay(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).rechargePay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    public io.reactivex.Observable<CommonRespBean<SalesGetOrderEntity>> getReturnOrderDetail(String orderId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).returnOrderDetial(orderId);
    }

    public io.reactivex.Observable<CommonRespBean<ProdSaleBean>> saveSaleReturn(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).saleReturnSave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    /**
     * The query string is passed through unchanged. The result is a plain list of RecordsBean, not
     * the paged entity that getSaleProductList returns.
     */
    public io.reactivex.Observable<CommonRespBean<List<SaleProductListEntity.RecordsBean>>> getManyProductList(String query) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).manyProductList(query);
    }

    public io.reactivex.Observable<CommonRespBean<SalePayBean>> salesPay(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salesPay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    public io.reactivex.Observable<CommonRespBean<SaleDataBean>> getSubmitDetail(String id) {
        // The device id is read on every call and sent alongside the id. getSubmitDetailById below
        // sends the id alone to a different endpoint.
        String deviceId = DeviceUtils.getDeviceId();
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).submitDetial(deviceId, id);
    }

    public io.reactivex.Observable<CommonRespBean<ProdSaleBean>> saveSale(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salesSave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }

    public io.reactivex.Observable<CommonRespBean<SaleDataBean>> getSubmitDetailById(String id) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).submitDetialById(id);
    }

    /**
     * Returns a raw CommonRespBean, so the caller gets no typed payload after saving.
     */
    public io.reactivex.Observable<CommonRespBean> saveSubmit(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).submitSave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson((Object) map)));
    }
}
