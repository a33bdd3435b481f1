/*
 * Builds the finance-side network calls: expense types and expense orders, employee commission and
 * achievement, commission settings, recharge and sales statistics, and business summaries. Each
 * method creates a WholeSaleServiceApi proxy through RxHttpUtils.createApi on every call and
 * returns that interface's Observable without subscribing, so the caller decides when the request
 * runs. Query methods pass their arguments straight through in the interface's parameter order.
 * Write methods put fields into a map, serialize it with a fresh Gson to a JSON string and wrap it
 * in a UTF-8 JSON RequestBody. Only addExpendType, addExpend and modifyCommissionSetting pass the
 * map through DeviceUtils.addCommonParams first, and the class holds no fields, so its methods
 * share no state.
 */
package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.AchievementEntity;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.EmployeeCommissionEntity;
import com.quarotro.wholesale.bean.ExpendDetialBean;
import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.bean.RechargeStatisticsEntity;
import com.quarotro.wholesale.bean.SalesStatisticsEntity;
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

/**
 * 财务模块请求类
 */
public class FinanceRequests {

    /**
     * No paging or filter arguments are sent, and the result is a plain list rather than a paged
     * entity.
     */
    public Observable<CommonRespBean<List<ExpendTypeBean>>> listExpendTypes() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).expendType();
    }

    /**
     * The id goes out as a JSON number inside a body, so attrId 7 gives {"expendAttrId":7}. Unlike
     * addExpendType, addCommonParams is not called.
     */
    public Observable<CommonRespBean> deleteExpendType(int attrId) {
        Map<String, Object> map = new HashMap<>();
        map.put("expendAttrId", attrId);
        String data = new Gson().toJson(map);
        // MediaType.parse supplies the JSON content type with a UTF-8 charset, and every write
        // method in these request classes builds its body this same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).deleteExpendType(body);
    }

    /**
     * Paging, the time window and the keyword are forwarded unchanged, and null or empty strings
     * reach the interface as given, with no checks here.
     */
    public Observable<CommonRespBean<EmployeeCommissionEntity>> getEmployeeCommission(int page, int pageSize, String beginTime, String endTime, String keyword) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empCommission(page, pageSize, beginTime, endTime, keyword);
    }

    /**
     * Takes the same paging and time window as getEmployeeCommission, but narrows by empName and
     * shopId instead of a free keyword.
     */
    public Observable<CommonRespBean<AchievementEntity>> getEmployeeAchievement(int page, int pageSize, String beginTime, String endTime, String empName, String shopId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empAchievement(page, pageSize, beginTime, endTime, empName, shopId);
    }

    /**
     * The seven arguments map one-to-one onto expendList in the same order, so reordering
     * parameters here would swap filters of the same String type without any compile error.
     */
    public Observable<CommonRespBean<ExpendListBean>> listExpends(int page, int pageSize, String beginTime, String endTime, String keyword, String expendTypeId, String expendOrderNo) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).expendList(page, pageSize, beginTime, endTime, keyword, expendTypeId, expendOrderNo);
    }

    public Observable<CommonRespBean> addExpendType(String name) {
        // attrName carries the new type's name, and the map then goes through addCommonParams, so
        // whatever that method adds is serialized in the same JSON object.
        Map<String, Object> map = new HashMap<>();
        map.put("attrName", name);
        DeviceUtils.addCommonParams(map);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).addExpendType(body);
    }

    /**
     * There is no paging here, and the result is a flat list of employees matched by keyword
     * within shopId.
     */
    public Observable<CommonRespBean<List<EmployeeBean>>> searchEmployees(String keyword, String shopId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empSearch(keyword, shopId);
    }

    /**
     * Only a time window and a name and id pair are sent, each forwarded unchanged.
     */
    public Observable<CommonRespBean<BusinessOverviewBean>> querySummary(String beginTime, String endTime, String name, String id) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).summaryQuery(beginTime, endTime, name, id);
    }

    /**
     * The caller's map is serialized as given. Unlike modifyCommissionSetting, addCommonParams is
     * not called, so the caller supplies every field.
     */
    public Observable<CommonRespBean> addCommissionSetting(Map<String, Object> params) {
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).addCommissionSetting(body);
    }

    public Observable<CommonRespBean<ExpendDetialBean>> getExpendDetail(int orderNo) {
        // orderNo is stored as an Integer, so Gson writes it as a JSON number, and 1024 becomes
        // {"expendOrderNo":1024}, which is the same body removeExpend builds.
        Map<String, Object> map = new HashMap<>();
        map.put("expendOrderNo", orderNo);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).expendDetial(body);
    }

    /**
     * ownerName and ownerId are forwarded as strings after the paging and the time window.
     */
    public Observable<CommonRespBean<RechargeStatisticsEntity>> getRechargeStatistics(int page, int pageSize, String beginTime, String endTime, String ownerName, String ownerId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).rechargeStatistics(page, pageSize, beginTime, endTime, ownerName, ownerId);
    }

    /**
     * Returns the shop's commission settings as a list, and no paging arguments are sent.
     */
    public Observable<CommonRespBean<List<CommissionSettingBean>>> listCommissionSettings(String shopId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).commissionSetting(shopId);
    }

    public Observable<CommonRespBean> addExpend(Map<String, Object> params) {
        // The caller's own map is handed to addCommonParams and only then serialized, so anything
        // that method puts into the map is sent as well.
        DeviceUtils.addCommonParams(params);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).expendAdd(body);
    }

    public Observable<CommonRespBean> removeExpend(int orderNo) {
        // The body matches getExpendDetail's exactly, and only the interface method called
        // differs.
        Map<String, Object> map = new HashMap<>();
        map.put("expendOrderNo", orderNo);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).expendRemove(body);
    }

    /**
     * Filters by productName and barCode on top of the paging and the time window.
     */
    public Observable<CommonRespBean<SalesStatisticsEntity>> getSalesStatistics(int page, int pageSize, String beginTime, String endTime, String productName, String barCode) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).salesStatistics(page, pageSize, beginTime, endTime, productName, barCode);
    }

    /**
     * The same rule as addExpend applies: the caller's map itself goes to addCommonParams, unlike
     * addCommissionSetting, which sends it untouched.
     */
    public Observable<CommonRespBean> modifyCommissionSetting(Map<String, Object> params) {
        DeviceUtils.addCommonParams(params);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).modifyCommissionSetting(body);
    }

    /**
     * Forwards paging, the time window, a category type and a category name to summarySubmit, and
     * yields a CashierHandoverBean.
     */
    public Observable<CommonRespBean<CashierHandoverBean>> submitSummary(int page, int pageSize, String beginTime, String endTime, String categoryType, String categoryName) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).summarySubmit(page, pageSize, beginTime, endTime, categoryType, categoryName);
    }
}
