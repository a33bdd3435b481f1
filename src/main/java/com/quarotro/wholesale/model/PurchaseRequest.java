package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.ApecsAttrEntity;
import com.quarotro.wholesale.bean.DeploymentConditionBean;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.bean.DispatchDetailBean;
import com.quarotro.wholesale.bean.FlowTypeBean;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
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

/**
 * Follows the same pattern as ProductRequest: a fresh API instance per call, JSON bodies for
 * writes and positional arguments for reads.
 */
public class PurchaseRequest {


    /**
     * 获取库存出库入库类型
     */

    public Observable<CommonRespBean<List<FlowTypeBean>>> listStockFlowTypes() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getStockFlowType();
    }

    /**
     * 获取员工详情
     */

    public Observable<CommonRespBean<StaffItemBean>> getStaffDetail(int staffId) {
        // staffId is sent as an int. This is the same data StaffRequest works with, but it is
        // fetched here through empDetial.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).empDetial(staffId);
    }

    /**
     * 查询商品调货单列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param type        类别
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param shopId      门店ID
     * @param key         关键字
     * @param state       单据状态
     * @param order       排序方式
     */


    public Observable<CommonRespBean<DeploymentDocumentsBean>> listDispatches(int currentPage, int pageSize, int type, String startTime, String endTime, String shopId, String key, String state, String order,String pending) {
        // pending is the last argument and is not listed in the doc comment above. All ten
        // arguments are forwarded in this exact order, and most are Strings, so reordering either
        // side would silently send values in the wrong fields.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).dispatchList(currentPage, pageSize, type, startTime, endTime, shopId, key, state, order,pending);
    }

    /**
     * 商品销售数量查询
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param productName 商品名称
     * @param providerId  供货商ID
     * @param unitId      销售可见单位
     * @param shopId      销售门店
     * @param staffId     销售员工
     * @param order       排序方式
     * @param state       单据状态
     */

    public Observable<CommonRespBean<ProdSaleDetialEntity>> listProductSales(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                                    String providerId, String unitId, String shopId, String staffId, String order, String state) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).productSalesVolume(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId, order, state);
    }

    /**
     * 商品进货记录查询
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param productName 商品名称
     * @param providerId  供货商ID
     * @param unitId      销售可见单位
     * @param shopId      销售门店
     * @param staffId     销售员工
     * @param order       排序方式
     * @param state       单据状态
     * @param type        订单类型
     */

    public Observable<CommonRespBean<PurchaseOrderDetialEntity>> listPurchaseDetails(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                                            String providerId, String unitId
            , String shopId, String staffId, String order, String state, Integer type) {
        // type is a boxed Integer, so null is a possible value and is forwarded unchanged.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .purchaseDetailList(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId, order, state, type);
    }

    /**
     * SKU销售数量查询
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param productName 商品名称
     * @param providerId  供货商ID
     * @param unitId      销售可见单位
     * @param shopId      销售门店
     * @param staffId     销售员工
     * @param order       排序方式
     * @param state       状态
     * @param barcodeId   条码ID
     * @param specsId     规格组合ID
     */

    public Observable<CommonRespBean<ProdSaleDetialEntity>> listSkuSales(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                                String providerId, String unitId, String shopId, String staffId, String order,
                                                                String state, String barcodeId, String specsId) {
        // barcodeId and specsId come after state. Otherwise the argument order matches
        // productSalesVolume.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).skuSalesVolume(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId, order, state, barcodeId, specsId);
    }

    /**
     * 查看商品分发单信息
     *
     * @param distributionId 分发单ID
     */

    public Observable<CommonRespBean<DispatchDetailBean>> getDispatchDetail(String distributionId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).dispatchDetail(distributionId);
    }


    /**
     * 商品搜索
     *
     * @param key 搜索关键字
     */

    public Observable<CommonRespBean<List<ProductInfoListBean>>> findProductsV2(String key, String shopId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProductV2(key, shopId);
    }

    /**
     * 添加商品分发单
     */

    public Observable<CommonRespBean> addDispatch(Map<String, Object> params) {
        // Runs on the caller's own map before toJson, so the added entries are part of the
        // dispatch body.
        DeviceUtils.addCommonParams(params);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).dispatchAdd(body);
    }


    /**
     * 根据关键词查询商品
     *
     * @param isShop 是否店铺商品
     * @param key    关键词
     */

    public Observable<CommonRespBean<List<ProductInfoListBean>>> findProducts(boolean isShop, String key) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProduct(isShop, key);
    }


    /**
     * 根据关键词查询门店商品
     *
     * @param isShop 是否店铺商品
     * @param key    关键词
     * @param sid    门店ID
     */

    public Observable<CommonRespBean<List<ProductInfoListBean>>> findShopProducts(boolean isShop, String key, String sid) {
        // shopId is passed as a String here, while getDispatchConditions takes it as an int.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProductShop(isShop, key, sid);
    }

    /**
     * 获取调货单可选的门店数据
     *
     * @param shopId 门店ID
     */

    public Observable<CommonRespBean<List<DeploymentConditionBean>>> getDispatchConditions(int shopId) {
        // shopId is an int here, while most other calls take it as a String.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getDispatchCondition(shopId);
    }


    /**
     * 进货订单查询
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param productName 商品名称
     * @param providerId  供货商ID
     * @param unitId      销售可见单位
     * @param shopId      销售门店
     * @param staffId     销售员工
     * @param order       排序方式
     * @param state       单据状态
     */

    public Observable<CommonRespBean<PurchaseOrderEntity>> listPurchaseOrders(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                                     String providerId, String unitId, String shopId, String staffId, String order, String state) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).purchaseOrderList(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId, order, state);
    }

    /**
     * 获取商品规格属性组合
     *
     * @param productId 商品ID
     */

    public Observable<CommonRespBean<ApecsAttrEntity>> getProductSpecs(String productId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getSpecsByProductId(productId);
    }


    public Observable<CommonRespBean> removePurchaseOrder(Map<String, Object> params) {
        // No common params are added, and the map is sent as given.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).purchaseOrderRemove(body);
    }

    /**
     * 商品搜索
     *
     * @param isShop 是否是店铺搜索
     * @param key    搜索关键词
     * @param sid    门店ID
     */

    public Observable<CommonRespBean<List<ProductInfoListBean>>> findShopProductsList(boolean isShop, String key, String sid) {
        // Calls findProductShop with the same arguments and result type as findShopProducts.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProductShop(isShop, key, sid);
    }


    /**
     * 进货订单详情
     *
     * @param orderId 采购订单ID
     */

    public Observable<CommonRespBean<GetOrderEntity>> getPurchaseOrderDetail(String orderId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).purchaseOrderDetial(orderId);
    }

    /**
     * 保存采购订单
     */

    public Observable<CommonRespBean> savePurchaseOrder(Map<String, Object> params) {
        // Must run before toJson, as in addDispatch, so the added fields are saved with the order.
        DeviceUtils.addCommonParams(params);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).purchaseSave(body);
    }

    /**
     * 商品调货单同意、拒绝
     */

    public Observable<CommonRespBean> processTransferOrder(Map<String, Object> params) {
        // Whether this approves or rejects comes entirely from the caller's map. Nothing here sets
        // that field.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).transferOrderProcess(body);
    }
}
