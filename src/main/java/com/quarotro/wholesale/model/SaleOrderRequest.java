package com.quarotro.wholesale.model;

import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * Read queries plus print calls. Every method forwards its arguments unchanged to the interface.
 * No JSON bodies are built and no common params are added.
 */
public class SaleOrderRequest {

    /**
     * 查询营业额
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param startTime   开始日期
     * @param endTime     结束日期
     * @param shopId      门店ID
     * @param staffId     员工ID
     * @param order       排序方式
     */

    public Observable<CommonRespBean<SaleOrderEntity>> listProfitOrders(int currentPage, int pageSize, String startTime, String endTime, String shopId, String staffId, String order) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .profitOrderList(currentPage, pageSize, startTime, endTime, shopId, staffId, order);
    }


    /**
     * 商品退单列表查询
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
     */

    public Observable<CommonRespBean<SaleOrderEntity>> listReturnOrders(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                               String providerId, String unitId, String shopId, String staffId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .returnOrderList(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId);
    }

    /**
     * 销售详情(退单)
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
     * @param type        订单类型
     */

    public Observable<CommonRespBean<OrderDetialEntity>> listReturnDetails(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                                  String providerId, String unitId, String shopId, String staffId, String type) {
        // type is a String here, while listPurchaseDetails takes it as an Integer.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .returnDetailList(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId, type);
    }

    /**
     * 销售详情查询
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
     * @param type        订单类型
     */

    public Observable<CommonRespBean<OrderDetialEntity>> listSaleDetails(int currentPage, int pageSize, String startDate, String endDate, String productName,
                                                                String providerId, String unitId, String shopId, String staffId, String type, String order, String state) {
        // order and state come after type and are not listed in the doc comment. All twelve
        // arguments are forwarded positionally in this order.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class)
                .saleDetailList(currentPage, pageSize, startDate, endDate, productName, providerId, unitId, shopId, staffId, type, order, state);
    }

    /**
     * 退单订单详情
     *
     * @param orderId 订单ID
     */

    public Observable<CommonRespBean<SalesGetOrderEntity>> getReturnOrderDetail(String orderId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).returnOrderDetial(orderId);
    }


    /**
     * 打印小票
     *
     * @param ids   出单ID用逗号分隔
     * @param flage 类型
     */

    public Observable<CommonRespBean> printTicket(String ids, int flage) {
        // ids is a single comma-separated string, for example "101,102,103". It is not split or
        // checked here, and flage is passed through unchanged.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).printTicket(ids, flage);
    }


    /**
     * 推送打印电子小票
     *
     * @param ids     电子小票打印IDS
     * @param token   token
     * @param printId 打印ID
     */

    public Observable<CommonRespBean> pushPrintMessage(String ids, String token, int printId) {
        // ids and token go through as given, and printId is sent as an int.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).pushPtintMsg(ids, token, printId);
    }

    /**
     * 查询销售订单列表
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param currentPage 当前页
     * @param pageSize    每页显示条数
     * @param key         关键字
     * @param providerId  供货商ID
     * @param unitId      销售可见单位
     * @param shopId      销售门店
     * @param staffId     销售员工
     * @param order       排序方式
     * @param state       状态
     * @param type        类型
     * @param barcodeId   条码ID
     */

    public Observable<CommonRespBean<SaleOrderEntity>> listSaleOrders(String startTime, String endTime, int currentPage, int pageSize, String key, String providerId, String unitId,
                                                             String shopId, String staffId, String order, String state, String type, String barcodeId) {
        // Unlike the other list queries, the time range comes before currentPage and pageSize.
        // Callers must follow this order, because swapping two String arguments does not cause a
        // compile error.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).saleOrderList(startTime, endTime, currentPage, pageSize, key, providerId, unitId, shopId, staffId, order, state, type, barcodeId);
    }

    public Observable<CommonRespBean<List<ProductInfoListBean>>> findProductsByFilter(boolean isShop, String key, String shopId, String staffId) {
        // This overload of findProduct adds shopId and staffId. PurchaseRequest.findProducts uses
        // the two-argument form.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).findProduct(isShop, key,shopId,staffId);
    }

    /**
     * 销售订单详情
     *
     * @param orderId 订单ID
     */

    public Observable<CommonRespBean<SalesGetOrderEntity>> getSaleOrderDetail(String orderId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).saleOrderDetial(orderId);
    }
}
