/*
 * Wraps the staff endpoints of WholeSaleServiceApi as RxJava Observables of CommonRespBean. List
 * and search calls pass their arguments straight to the API, and write calls serialize a
 * caller-built Map with Gson into a UTF-8 JSON RequestBody. The class has no fields, so calls
 * share no state; only addStaff passes the map through DeviceUtils.addCommonParams before
 * serializing it.
 */
package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.StaffEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StaffRequest {

    /**
     * 员工列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param key         关键字
     */

    public Observable<CommonRespBean<StaffEntity>> listStaff(int currentPage, int pageSize, String key) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .staffList(currentPage, pageSize, key);
    }

    /**
     * 员工列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param key         关键字
     */

    public Observable<CommonRespBean<StaffEntity>> listStaffFiltered(int currentPage, int pageSize, String key, String shopId) {
        // Adds shopId as a fourth argument to the staffList overload; listStaff uses the
        // three-argument form.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .staffList(currentPage, pageSize, key, shopId);
    }

    /**
     * 员工搜索
     *
     * @param key 关键字
     */

    public Observable<CommonRespBean<List<EmployeeBean>>> searchEmployees(String key) {
        // empSearch takes only the keyword and returns EmployeeBean items, while searchStaff also
        // takes shopId and returns StaffItemBean items.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empSearch(key);
    }

    /**
     * 员工搜索
     *
     * @param shopId 门店ID
     * @param key    搜索关键字
     */

    public Observable<CommonRespBean<List<StaffItemBean>>> searchStaff(String shopId, String key) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).staffSearch(shopId, key);
    }


    /**
     * 增加员工
     */

    public Observable<CommonRespBean> addStaff(Map<String, Object> params) {
        // Runs on the caller's map before toJson, so its entries end up in the body and also stay
        // in the caller's map afterwards.
        DeviceUtils.addCommonParams(params);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).addStaff(body);
    }


    /**
     * 员工任务修改
     */

    public Observable<CommonRespBean> updateEmployeeMission(Map<String, Object> params) {
        // The map is sent as given; neither this method nor updateStaff adds common params, so the
        // caller has to put in every key the endpoint needs.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empUpdateMission(body);
    }

    /**
     * 修改员工信息
     */

    public Observable<CommonRespBean> updateStaff(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).updateStaff(body);
    }

}
