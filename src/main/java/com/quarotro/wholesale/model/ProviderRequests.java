/*
 * Builds the supplier calls: paged listing with or without a keyword, a fixed-size listing, and
 * add and update requests. Each call creates the WholeSaleServiceApi proxy through
 * RxHttpUtils.createApi and returns its Observable, and all three list methods call overloads of
 * providerList. Writes serialize the caller's map with Gson into a UTF-8 JSON body, and only
 * addProvider passes the map through DeviceUtils.addCommonParams first.
 */
package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.FactoryRespon;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 供应商模块请求类
 */
public class ProviderRequests {

    public Observable<CommonRespBean<FactoryEntity>> listProviders(int page, int pageSize, String beginTime, String endTime) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).providerList(page, pageSize, beginTime, endTime);
    }

    public Observable<CommonRespBean<FactoryEntity>> listProvidersFiltered(int page, int pageSize, String beginTime, String endTime, String keyword) {
        // This is the same as listProviders plus a keyword, and it resolves to the five-argument
        // providerList overload.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).providerList(page, pageSize, beginTime, endTime, keyword);
    }

    public Observable<CommonRespBean<FactoryEntity>> listAllProviders(String beginTime, String endTime) {
        // Page 1 and page size 100 are fixed, so only the first page of up to 100 providers is
        // requested.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).providerList(1, 100, beginTime, endTime);
    }

    public Observable<CommonRespBean> updateProvider(Map<String, Object> params) {
        // The map is sent exactly as given, without common params, so the caller supplies every
        // field.
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).providerUpdate(body);
    }

    public Observable<CommonRespBean<FactoryRespon>> addProvider(Map<String, Object> map) {
        DeviceUtils.addCommonParams(map);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).providerdAdd(body);
    }
}
