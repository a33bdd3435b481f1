/*
 * Wraps the store and merchant-setting endpoints as RxJava Observables taken from
 * RxHttpUtils.createApi(WholeSaleServiceApi.class) and returned without subscribing. Only
 * saveStore and updateStore send JSON bodies built with Gson; the other methods forward plain
 * arguments. The class holds no fields, so calls share no state.
 */
package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.PrantStoreConfigBean;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.bean.StoreListBean;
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

/**
 * 店铺相关网络请求客户端
 * 包含店铺管理、机构设置等
 */
public class StoreApiClient {

    /**
     * page and size come first, followed by three String ids in the order storeList declares.
     */
    public Observable<CommonRespBean<StoreListBean>> fetchStoreList(int page, int size, String parentId, String merchantId, String identityId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).storeList(page, size, parentId, merchantId, identityId);
    }

    /**
     * This overload passes one branch id String to storeDetial.
     */
    public Observable<CommonRespBean<StoreDetialEntity>> fetchStoreDetail(String branchIdBody) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).storeDetial(branchIdBody);
    }

    /**
     * This overload calls storeDetial with no argument at all.
     */
    public Observable<CommonRespBean<StoreDetialEntity>> fetchStoreDetail() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).storeDetial();
    }

    /**
     * 保存门店
     */
    public Observable<CommonRespBean<String>> saveStore(Map<String, Object> body) {
        // Only saving runs DeviceUtils.addCommonParams, so whatever it adds to the caller's map is
        // included in the JSON.
        DeviceUtils.addCommonParams(body);
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The response carries a String payload, unlike updateStore's untyped CommonRespBean.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).storeSave(requestBody);
    }

    /**
     * 更新门店
     */
    public Observable<CommonRespBean> updateStore(Map<String, Object> body) {
        // The update path serializes the caller's map as it is, without common params.
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).updateStore(requestBody);
    }

    /** 搜索店铺（用于下拉选择等） */
    public Observable<CommonRespBean<List<ShopSearchBean>>> searchStores() {
        // The flag is always true here, so this method can never send the false variant.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).storeSearch(true);
    }

    /** 获取机构商户设置 */
    public Observable<CommonRespBean<PrantStoreConfigBean>> fetchMerchantSettings(String branchShopId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getOrgMerchantSettings(branchShopId);
    }

    /** 机构商户更新二维码 */
    public Observable<CommonRespBean> updateQrCode(String qrCodeUrl) {
        // The QR code URL is forwarded as a plain argument rather than inside a JSON body.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).updateMerchantQrCode(qrCodeUrl);
    }

}
