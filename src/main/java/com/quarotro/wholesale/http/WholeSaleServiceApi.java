/*
 * Declares a Retrofit service whose methods each bind one HTTP endpoint of the wholesale back end
 * to an RxJava Observable. The endpoints cover login, sales and return invoices, stock checks and
 * flows, purchasing, products and attributes, members, staff, stores, statistics, expenses and
 * printing. Retrofit builds the implementation at runtime, and each call turns its annotations
 * into a request that runs when the Observable is subscribed. Inputs go either as @Query pairs in
 * the URL or as an okhttp3 RequestBody the caller builds, and every response is decoded into the
 * shared CommonRespBean envelope. The envelope is typed with the expected payload, or left raw
 * when the caller reads only the envelope itself. Several paths have overloads that differ only in
 * which query keys they send, most often merchantId or customerId.
 */
package com.quarotro.wholesale.http;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.bean.AchievementEntity;
import com.quarotro.wholesale.bean.ApecsAttrEntity;
import com.quarotro.wholesale.bean.AppVersionInfo;
import com.quarotro.wholesale.bean.AreaBean;
import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.bean.CollectionCallbackBean;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.bean.DeploymentConditionBean;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.bean.DispatchDetailBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.EmployeeCommissionEntity;
import com.quarotro.wholesale.bean.ExpendDetialBean;
import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.FactoryRespon;
import com.quarotro.wholesale.bean.FlowTypeBean;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.MemberEntity;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.bean.MemberOrdersBean;
import com.quarotro.wholesale.bean.MemberPointsDetail;
import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.PendDetialEntity;
import com.quarotro.wholesale.bean.PrantStoreConfigBean;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.bean.ProductDetailEntity;
import com.quarotro.wholesale.bean.ProductDetialEntity;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.ProductSearchBean;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.bean.PurchasedGoodsBean;
import com.quarotro.wholesale.bean.QRBean;
import com.quarotro.wholesale.bean.ReceiveQueryBean;
import com.quarotro.wholesale.bean.RechargeOrderBean;
import com.quarotro.wholesale.bean.RechargeStatisticsEntity;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalePayBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.SalesProductListEntity;
import com.quarotro.wholesale.bean.SalesStatisticsEntity;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.SpecsAttrItemEntity;
import com.quarotro.wholesale.bean.StaffEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.bean.StockFlowListEntity;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.bean.StockNoticeEntity;
import com.quarotro.wholesale.bean.StockPdOrderDetialEntity;
import com.quarotro.wholesale.bean.StockPdOrderListEntity;
import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.quarotro.wholesale.bean.StockYkTableEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.bean.TypeItemBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.bean.UserDataBean;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.page.inventory.navigation.SKURecordsBean;
import com.quarotro.wholesale.page.sale.draggab.PayWayInfo;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The annotations are the whole contract, so changing a path, verb or query key changes the
 * request with no compile-time check against the server. Every path starts with "/", so Retrofit
 * resolves it against the host of the configured base URL and drops any path segment that base URL
 * carries.
 */
public interface WholeSaleServiceApi {

    /**
     * Sends a JSON body that the caller has already serialized and expects the envelope's data to
     * hold a LoginInfoBean; the header pair declares the body as JSON and asks for JSON back.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login")
    Observable<CommonRespBean<LoginInfoBean>> login(@Body RequestBody body);

    /**
     * The payload is typed String, so the envelope's data field is read as plain text rather than
     * as a structured bean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/merchant/register")
    Observable<CommonRespBean<String>> register(@Body RequestBody body);

    @POST("/updatePassword")
    Observable<CommonRespBean> modifyPsw(@Body RequestBody body);

    /**
     * Posts a JSON body and returns the raw envelope, so only the CommonRespBean fields are
     * type-checked.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/getPassword")
    Observable<CommonRespBean> getPassword(@Body RequestBody body);

    /**
     * Single-key GET; Retrofit drops a null mobile from the query string, so the server then sees
     * the key as missing rather than empty.
     */
    @GET("/merchant/isMobile")
    Observable<CommonRespBean> isMobile(@Query("mobile") String mobile);

    /**
     * All five values go into the URL in declaration order, as
     * ?mobile=..&scene=..&sessionId=..&sig=..&token=..; Retrofit leaves out any that are null
     * instead of sending them empty.
     */
    @GET("/merchant/sendCodeManMachineVerify")
    Observable<CommonRespBean> sendCodeManMachineVerify(@Query("mobile") String mobile, @Query("scene") String scene, @Query("sessionId") String sessionId, @Query("sig") String sig, @Query("token") String token);

    /**
     * Both mobile and imgCode are query parameters of a GET, so both appear in the request URL.
     */
    @GET("/merchant/sendCode")
    Observable<CommonRespBean> sms(@Query("mobile") String mobile, @Query("imgCode") String imgCode);

    /**
     * The payload is typed Boolean, so the envelope's data field is decoded as a JSON boolean.
     */
    @GET("/merchant/sendVerify")
    Observable<CommonRespBean<Boolean>> sendVerify(@Query("mobile") String mobile);

    @POST("/userData")
    Observable<CommonRespBean<UserDataBean>> userData(@Body RequestBody body);

    /*----------------------------------------------------销货账单---------------------------------------------------------*/
    @GET("/sales/invoice/list")
    Observable<CommonRespBean<SaleOrderEntity>> saleOrderList(@Query("createStartTime") String createStartTime,
                                                     @Query("createEndTime") String createEndTime,
                                                     @Query("currentPage") int currentPage,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("memberId") String memberId,
                                                     @Query("salesOrderNo") String salesOrderNo,
                                                     @Query("startTime") String startTime,
                                                     @Query("endTime") String endTime,
                                                     @Query("payType") String payType,
                                                     @Query("storeEmpId") String storeEmpId,
                                                     @Query("status") String status,
                                                     @Query("saleType") String saleType,
                                                     @Query("merchantId") String merchantId);

    /**
     * Fetches one sales invoice by salesOrderId. returnOrderDetial uses the same
     * SalesGetOrderEntity payload type, so a change to that bean affects how both responses
     * decode.
     */
    @GET("/sales/invoice/detail")
    Observable<CommonRespBean<SalesGetOrderEntity>> saleOrderDetial(@Query("salesOrderId") String salesOrderId);

    /**
     * Paged GET on the V2 product list. currentPage and pageSize are primitives and are always
     * sent, while a null productNameOrCode or attrIds is left out of the URL.
     */
    @GET("/sales/product/listV2")
    Observable<CommonRespBean<SaleProductListEntity>> salesProdList(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("productNameOrCode") String productNameOrCode,
                                                           @Query("attrIds") String attrIds);

    /**
     * Uses the same /sales/invoice/listProfit path as MemberOrdersDetail but decodes into
     * SaleOrderEntity. The two methods differ in which query keys they send and in which bean
     * reads the response.
     */
    @GET("/sales/invoice/listProfit")
    Observable<CommonRespBean<SaleOrderEntity>> profitOrderList(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("startTime") String startTime,
                                                       @Query("endTime") String endTime,
                                                       @Query("memberId") String memberId,
                                                       @Query("storeEmpId") String storeEmpId,
                                                       @Query("merchantId") String merchantId);
    /**
     * 销货单管理: invoice
     * 采购整单、批次: itemize
     * 采购商品:product
     **/

    //销货单明细
    @GET("/sales/invoice/detailList")
    Observable<CommonRespBean<OrderDetialEntity>> saleDetailList(@Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("memberId") String memberId,
                                                        @Query("salesOrderNo") String salesOrderNo,
                                                        @Query("startTime") String startTime,
                                                        @Query("endTime") String endTime,
                                                        @Query("storeEmpId") String storeEmpId,
                                                        @Query("status") String status,
                                                        @Query("attrId") String attrId,
                                                        @Query("productId") String productId,
                                                        @Query("merchantId") String merchantId,
                                                        @Query("providerId") String providerId);

    /**
     * Although this is a POST, orderId travels in the query string and no body parameter is
     * declared.
     */
    @POST("/sales/closeOrder")
    Observable<CommonRespBean> closeOrder(@Query("orderId") String orderId);

    /**
     * 获取商品信息--(用于查询商品库存)
     *
     * @param barCodeSign     否按照条形码查询（0=否；1=是）
     * @param productCodeOrBar 会根据此字符串包含匹配 产品型号(productCode)和商品条码(barCode),生产日期，有效期也可以通过此参数查询
     */
    @GET("/warehouse/purchase/findProduct")
    Observable<CommonRespBean<List<ProductInfoListBean>>> findProduct(
            @Query("barCodeSign") boolean barCodeSign,
            @Query("productCodeOrBar") String productCodeOrBar);
    /**
     * Overload of findProduct that adds customerId and merchantId; Java picks an overload by
     * argument count and types. Every overload targets the same path, so the server can tell them
     * apart only by which query keys are present. Passing null for both extra keys yields the same
     * URL as the two-argument form.
     */
    @GET("/warehouse/purchase/findProduct")
    Observable<CommonRespBean<List<ProductInfoListBean>>> findProduct(
            @Query("barCodeSign") boolean barCodeSign,
            @Query("productCodeOrBar") String productCodeOrBar,
            @Query("customerId") String customerId,
            @Query("merchantId") String merchantId);
    /**
     * This method needs its own name because a findProduct overload with the same parameter types
     * (boolean, String, String) already exists and sends its third value as customerId. Here the
     * third value is sent as merchantId.
     */
    @GET("/warehouse/purchase/findProduct")
    Observable<CommonRespBean<List<ProductInfoListBean>>> findProductShop(
            @Query("barCodeSign") boolean barCodeSign,
            @Query("productCodeOrBar") String productCodeOrBar,
            @Query("merchantId") String merchantId);
    /**
     * 获取商品信息--(用于采购单)
     *
     * @param barCodeSign     否按照条形码查询（0=否；1=是）
     * @param productCodeOrBar 会根据此字符串包含匹配 产品型号(productCode)和商品条码(barCode),生产日期，有效期也可以通过此参数查询
     */
    @GET("/warehouse/purchase/findProduct")
    Observable<CommonRespBean<List<ProductInfoListBean>>> findProduct(
            @Query("barCodeSign") boolean barCodeSign,
            @Query("productCodeOrBar") String productCodeOrBar,
            @Query("customerId") String customerId);
    /**
     * 获取商品信息--(用于销货单)
     *
     * @param attrId         属性
     * @param barCodeSign     否按照条形码查询（0=否；1=是）
     * @param productCodeOrBar 会根据此字符串包含匹配 产品型号(productCode)和商品条码(barCode),生产日期，有效期也可以通过此参数查询
     * @param customerId     客户编号(销贷单会员;采购单供应商)
     */
    @GET("/warehouse/purchase/findProduct")
    Observable<CommonRespBean<List<ProductInfoListBean>>> findProduct(
            @Query("attrId") String attrId,
            @Query("barCodeSign") boolean barCodeSign,
            @Query("productCodeOrBar") String productCodeOrBar,
            @Query("customerId") String customerId);
    //盘点单详情
    @GET("/stock/invoice/detail")
    Observable<CommonRespBean<StockPdOrderDetialEntity>> invoiceDetial(@Query("stockCheckFlowId") String stockCheckFlowId);

    //盘点单列表
    @GET("/stock/invoice/list")
    Observable<CommonRespBean<StockPdOrderListEntity>> invoiceList(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("checkFlowNo") String checkFlowNo,
                                                          @Query("checkStatus") String checkStatus,
                                                          @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("merchantId") String merchantId);

    //删除盘点单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/check/remove")
    Observable<CommonRespBean> pdOrderRemove(@Body RequestBody body);

    //导出盘点单
    @GET("/stock/check/export")
    Observable<CommonRespBean> pdOrderexport(@Query("checkOrderNo") String checkOrderNo);

    //盘点明细
    @GET("/stock/profitLoss/detail")
    Observable<CommonRespBean<StockYkTableDetialEntity>> profitLossDetial(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("checkOrderId") String checkOrderId,
                                                                 @Query("productNameOrCode") String productNameOrCode,
                                                                 @Query("showDiff") String showDiff,
                                                                 @Query("merchantId") long merchantId);

    //盘点损益表
    @GET("/stock/profitLoss/list")
    Observable<CommonRespBean<StockYkTableEntity>> profitLossList(@Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("merchantId") long merchantId);

    //盘点保存
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/check/saveV2")
    Observable<CommonRespBean> stockPdSaveNew(@Body RequestBody body);

    //全选执行
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/check/handle")
    Observable<CommonRespBean> pdHandle();

    //修改盘点单未保存的状态
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/check/saveOrUpdate")
    Observable<CommonRespBean> stockPdSave(@Body RequestBody body);

    //更新库存接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/preview/updateStock")
    Observable<CommonRespBean> updateStock(@Body RequestBody body);

    //盘点数为0，一键清0
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/check/clearingZero")
    Observable<CommonRespBean> clearingZero(@Body RequestBody body);

    //商品库存
    @GET("/stock/preview/listV2")
    Observable<CommonRespBean<StockListEntity>> previewList(@Query("currentPage") int currentPage,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("productId") String productId,
                                                   @Query("providerId") String providerId,
                                                   @Query("attrIds") String attrIds,
                                                   @Query("order") String order,
                                                   @Query("state") String state,
                                                   @Query("unitId") String unitId,
                                                   @Query("merchantId") String merchantId);

    //库存流水
    @GET("/stock/flow/list")
    Observable<CommonRespBean<StockFlowListEntity>> flowList(@Query("stockFLowId") String stockFLowId, @Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("conditionId") String conditionId,
                                                    @Query("providerId") String providerId,
                                                    @Query("memberId") String memberId,
                                                    @Query("productId") String productId,
                                                    @Query("startTime") String startTime,
                                                    @Query("endTime") String endTime,
                                                    @Query("purOrSalesNo") String purOrSalesNo,
                                                    @Query("size") String size,
                                                    @Query("colour") String colour,
                                                    @Query("merchantId") String merchantId
    );

    //无盘点记录
    @GET("/stock/not/list")
    Observable<CommonRespBean<StockNoPdEntity>> noPdList(@Query("currentPage") int currentPage,
                                                @Query("pageSize") int pageSize,
                                                @Query("productCategoryId") String productCategoryId,
                                                @Query("productNameOrCode") String productNameOrCode,
                                                @Query("startTime") String startTime,
                                                @Query("endTime") String endTime,
                                                @Query("merchantId") String merchantId);

    /**
     * 无盘点记录（按SKU）
     */
    @GET("/stock/not/skuList")
    Observable<CommonRespBean<SKURecordsBean>> noPdSKUList(@Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("productCategoryId") String productCategoryId,
                                                  @Query("productNameOrCode") String productNameOrCode,
                                                  @Query("startTime") String startTime,
                                                  @Query("endTime") String endTime,
                                                  @Query("merchantId") String merchantId);
    //条形码打印
    @POST("/product/barcode/list")
    Observable<CommonRespBean<BarCodeSkuEntity>> barcodeList(@Query("providerId") String providerId,
                                                    @Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("productName") String productName,
                                                    @Query("purchaseOrderNo") String purchaseOrderNo);

    //新条形码打印
    @POST("/product/barcode/single/list")
    Observable<CommonRespBean<BarCodeSkuEntity>> skuBarcodeList(@Query("providerId") String providerId,
                                                       @Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("productName") String productName,
                                                       @Query("purchaseOrderNo") String purchaseOrderNo);

    /**
     * 商品信息 (可以用于查询商品详情)
     *
     * @param productIds     商品id集合（多个用逗号隔开）
     * @return 去重后的集合
     */
    @GET("/warehouse/purchase/findProductV2")
    Observable<CommonRespBean<List<ProductInfoListBean>>> findProductV2(@Query("merchantId")String merchantId,
                                                               @Query("productIds") String productIds);


    //出货单整单添加
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/sales/save")
    Observable<CommonRespBean<ProdSaleBean>> salesSave(@Body RequestBody body);

    //出货单支付
    @POST("/sales/salesPay")
    Observable<CommonRespBean<SalePayBean>> salesPay(@Body RequestBody body);

    //销货挂单
    @POST("/sales/pend/save")
    Observable<CommonRespBean> salePendSave(@Body RequestBody body);

    //提单清单
    @GET("/sales/pend/list")
    Observable<CommonRespBean<List<PendListBean>>> salePendList();

    //提单详情
    @GET("/sales/pend/detail")
    Observable<CommonRespBean<PendDetialEntity>> salePendDetial(@Query("pendOrderNo") String pendOrderNo);

    //提单结单
    @GET("/sales/pend/pickOrder")
    Observable<CommonRespBean<PendDetialEntity>> salePickOrder(@Query("pendOrderNos") List<Integer> pendOrderNos);

    /**
     * 获取商品列表
     */
    @GET("/sales/manyProductList")
    Observable<CommonRespBean<List<SaleProductListEntity.RecordsBean>>> manyProductList(@Query("productIds") String productIds);

    /**
     * 采购相关
     * 商品信息分页接口
     */
    @GET("/warehouse/purchase/findProductPage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<SalesProductListEntity>> prodListPurchase(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("productCodeOrBar") String productCodeOrBar,
                                                               @Query("merchantId") String merchantId);
    /**
     * @param customerId 否 供应商或会员id，查询最近价格时需要
     */
    @GET("/warehouse/purchase/findProductPage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<SalesProductListEntity>> prodListPurchase(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("productCodeOrBar") String productCodeOrBar,
                                                               @Query("customerId") String customerId,
                                                               @Query("attrId") String attrId,
                                                               @Query("order") String order,
                                                               @Query("state") String state,
                                                               @Query("unitId") String unitId);


    //添加采购单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/warehouse/purchase/save")
    Observable<CommonRespBean> purchaseSave(@Body RequestBody body);

    //采购单明细
    @GET("/warehouse/purchase/invoice/detailList")
    Observable<CommonRespBean<PurchaseOrderDetialEntity>> purchaseDetailList(@Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("providerId") String providerId,
                                                                    @Query("orderNo") String orderNo,
                                                                    @Query("startTime") String startTime,
                                                                    @Query("endTime") String endTime,
                                                                    @Query("storeEmpId") String storeEmpId,
                                                                    @Query("attrId") String attrId,
                                                                    @Query("productId") String productId,
                                                                    @Query("closing") String closing,
                                                                    @Query("merchantId") String merchantId,
                                                                    @Query("ltZero") Integer ltZero);

    //采购单清单
    @GET("/warehouse/purchase/invoice/list")
    Observable<CommonRespBean<PurchaseOrderEntity>> purchaseOrderList(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("providerId") String providerId,
                                                             @Query("state") String state,
                                                             @Query("closing") String closing,//是否结单
                                                             @Query("purchaseId") String purchaseId,//操作员
                                                             @Query("startTime") String startTime,
                                                             @Query("endTime") String endTime,
                                                             @Query("payType") String payType,
                                                             @Query("storeEmpId") String storeEmpId,//导购员
                                                             @Query("merchantId") String merchantId);

    //采购单删除
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/warehouse/purchase/invoice/remove")
    Observable<CommonRespBean> purchaseOrderRemove(@Body RequestBody body);

    //采购单详情
    @GET("/warehouse/purchase/invoice/detail")
    Observable<CommonRespBean<GetOrderEntity>> purchaseOrderDetial(@Query("purchaseOrderId") String purchaseOrderId);

    //供应商清单
    @GET("/provider/list")
    Observable<CommonRespBean<FactoryEntity>> providerList(@Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("providerName") String providerName,
                                                  @Query("state") String state,
                                                  @Query("merchantId") String merchantId);
    /**
     * Overload without merchantId. Retrofit skips null query values, so this produces the same
     * request as the five-argument version called with merchantId set to null.
     */
    @GET("/provider/list")
    Observable<CommonRespBean<FactoryEntity>> providerList(@Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("providerName") String providerName,
                                                  @Query("state") String state);
    //添加供应商
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/provider/add")
    Observable<CommonRespBean<FactoryRespon>> providerdAdd(@Body RequestBody body);

    /**
     * Updates a provider from a JSON body. providerdAdd decodes a FactoryRespon payload, but this
     * method returns only the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/provider/update")
    Observable<CommonRespBean> providerUpdate(@Body RequestBody body);

    /**
     * Product creation posts JSON and returns the raw envelope, so no typed payload about the
     * created product is decoded here.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/add")
    Observable<CommonRespBean> prodAdd(@Body RequestBody body);

    /**
     * The body format comes entirely from the caller's RequestBody; this method fixes only the
     * path, the verb and the JSON headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/batchPrice")
    Observable<CommonRespBean> batchPrice(@Body RequestBody body);

    /**
     * 商品管理－批量修改商品分类
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/batchUpdateItemize")
    Observable<CommonRespBean> batchType(@Body RequestBody body);

    /**
     * Follows the same JSON-header POST pattern as batchPrice and batchType, aimed at the batch
     * stock endpoint.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/batchStock")
    Observable<CommonRespBean> batchStock(@Body RequestBody body);
    @POST("/product/batchIsDelete")
    Observable<CommonRespBean> batchIsDelete(@Body RequestBody body);

    /**
     * Like batchIsDelete, it has no header annotation and returns the raw envelope.
     */
    @POST("/product/batchUpdateDiscountRate")
    Observable<CommonRespBean> batchUpdateDiscountRate(@Body RequestBody body);

    /**
     * POST variant of product listing that carries its filters in a body. The GET overload below
     * sends the filters as query keys instead, and both decode into ProductEntity.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/list")
    Observable<CommonRespBean<ProductEntity>> prodList(@Body RequestBody body);

    /**
     * @param order     升序=ASC 降序=DESC
     *                  根据哪个字段排序(字段="boxNumber")
     * @param productId 采购单商品ID，没有可以不传
     */
    @GET("/product/list")
    Observable<CommonRespBean<ProductEntity>> prodList(@Query("currentPage") int currentPage,
                                              @Query("pageSize") int pageSize,
                                              @Query("productName") String productName,
                                              @Query("providerId") String providerId,
                                              @Query("order") String order,
                                              @Query("state") String state,
                                              @Query("unitId") String unitId,
                                              @Query("attrIds") List<Integer> attrIds,
                                              @Query("productId") String productId);

    /**
     * Sends the id under the query key "id" and decodes into ProductDetialEntity. productDetail
     * sends it under "productId" and decodes into ProductDetailEntity, so the two are not
     * interchangeable.
     */
    @Deprecated
    @GET("/product/detail")
    Observable<CommonRespBean<ProductDetialEntity>> prodDetial(@Query("id") int id);

    /**
     * The id is a primitive int and is always sent, so a value of 0 becomes productId=0 instead of
     * being omitted.
     */
    @GET("/product/detail")
    Observable<CommonRespBean<ProductDetailEntity>> productDetail(@Query("productId") int id);


    /**
     * Pairs with prodAdd: same JSON headers and the same raw envelope return.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/update")
    Observable<CommonRespBean> prodUpdate(@Body RequestBody body);

    /**
     * All input travels in the caller's JSON body; the response is the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/batchUpperOrLower")
    Observable<CommonRespBean> batchUpperOrLower(@Body RequestBody body);

    /**
     * Takes no arguments, so the request is the bare path with no query string.
     */
    @GET("/system/settings/list")
    Observable<CommonRespBean<SettingEntity>> settings();

    /**
     * No header annotation is set, so the body's content type comes from the caller's RequestBody.
     */
    @POST("/system/settings/addChild")
    Observable<CommonRespBean> settingsAddChild(@Body RequestBody body);

    /**
     * Posts a body to the settings check endpoint and returns only the envelope.
     */
    @POST("/system/settings/check")
    Observable<CommonRespBean> settingsCheck(@Body RequestBody body);

    /**
     * Searches by empName only; this overload sends no merchantId key.
     */
    @GET("/system/emp/search")
    Observable<CommonRespBean<List<EmployeeBean>>> empSearch(@Query("empName") String empName);

    /**
     * Uses the same path as the one-argument empSearch and as staffSearch. Only the payload type
     * differs (EmployeeBean here, StaffItemBean there), so the same JSON is decoded into two bean
     * shapes.
     */
    @GET("/system/emp/search")
    Observable<CommonRespBean<List<EmployeeBean>>> empSearch(@Query("empName") String empName,
                                                    @Query("merchantId") String merchantId);

    /**
     * attrType is a primitive int and is always sent; the data field is decoded as a list of
     * NormalAttrBean.
     */
    @GET("/attr/list")
    Observable<CommonRespBean<List<NormalAttrBean>>> attrList(@Query("attrType") int attrType);

    /**
     * The data field is decoded as the AttrItemEntity the server returns for the added attribute.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/attr/add")
    Observable<CommonRespBean<AttrItemEntity>> attrAdd(@Body RequestBody body);

    /**
     * The deletion input goes in a JSON body, and the raw envelope return carries only the outcome
     * fields.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/attr/delete")
    Observable<CommonRespBean> attrDel(@Body RequestBody body);

    //规格属性值接口
    @GET("/product/specsAttr/list")
    Observable<CommonRespBean<List<AttrBean>>> specsAttr(@Query("type") int type);

    /**
     * The added specification value comes back as a typed SpecsAttrItemEntity payload.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/specsAttr/add")
    Observable<CommonRespBean<SpecsAttrItemEntity>> specsAttrAdd(@Body RequestBody body);

    /**
     * The specification values to delete are described in the JSON body; the response is the raw
     * envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/product/specsAttr/del")
    Observable<CommonRespBean> specsAttrDel(@Body RequestBody body);

    //根据商品id查询归属的规格属性值
    @GET("/product/specsAttr/getSpecsByProductId")
    Observable<CommonRespBean<ApecsAttrEntity>> getSpecsByProductId(@Query("productId") String productId);

    /**
     * Retrofit expands ids into one pair per element, so [3, 7] becomes ids=3&ids=7, and an empty
     * list adds no ids key. type and productId are primitives and are always sent.
     */
    @GET("/product/specsAttr/toCheck")
    Observable<CommonRespBean<List<AttrBean>>> specsAttrCheck(@Query("type") int type, @Query("ids") List<Integer> ids, @Query("productId") int productId);

    /**
     * No parameters; the data field is decoded as a list of UnitBean.
     */
    @GET("/unit/list")
    Observable<CommonRespBean<List<UnitBean>>> unitList();

    /**
     * The added unit comes back as a UnitBean payload inside the envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/unit/add")
    Observable<CommonRespBean<UnitBean>> unitAdd(@Body RequestBody body);

    /**
     * Deletes a unit described in a JSON body and returns the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/unit/delete")
    Observable<CommonRespBean> unitDel(@Body RequestBody body);

    /**
     * 获取盘点条件信息
     *
     * @return 去重后的集合
     */
    @GET("/product/getConditionV2")
    Observable<CommonRespBean<List<ProductFliterEntity>>> getCondition();

    /**
     * 获取盘点条件信息
     *
     * @return 去重后的集合
     */
    @GET("/product/getConditionV2")
    Observable<CommonRespBean<List<ProductFliterEntity>>> getCondition(@Query("merchantId") String merchantId);


    /**
     * 导购员业绩－当日详情
     *
     * @param currentPage 第几页
     * @param pageSize    每页条数
     * @param startTime   开始时间（例:2019-02-03 12:13:19）
     * @param endTime     结束时间
     * @param empName     员工名称（员工姓名）
     * @return page
     */
    @GET("/system/emp/achievement")
    Observable<CommonRespBean<AchievementEntity>> empAchievement(@Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("startTime") String startTime,
                                                        @Query("endTime") String endTime,
                                                        @Query("empName") String empName,
                                                        @Query("merchantId") String merchantId);

    //分润员工列表
    @GET("/system/emp/commission")
    Observable<CommonRespBean<EmployeeCommissionEntity>> empCommission(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("date") String date,
                                                              @Query("empName") String empName,
                                                              @Query("merchantId") String merchantId);

    //设置优佣金方案列表
    @POST("/system/emp/commission/conf/list")
    Observable<CommonRespBean<List<CommissionSettingBean>>> commissionSetting(@Query("merchantId") String merchantId);

    //设置优佣方案--编辑接口
    @POST("/system/emp/commission/conf/update")
    Observable<CommonRespBean> modifyCommissionSetting(@Body RequestBody body);

    //设置优佣方案--添加分润方案
    @POST("/system/emp/commission/conf/save")
    Observable<CommonRespBean> addCommissionSetting(@Body RequestBody body);

    /**
     * Paged member list. Each String filter becomes optional because a null value drops its key,
     * while currentPage and pageSize are always sent. order and value are passed through exactly
     * as given.
     */
    @GET("/member/list")
    Observable<CommonRespBean<MemberEntity>> memberList(@Query("currentPage") int currentPage,
                                               @Query("pageSize") int pageSize,
                                               @Query("memberName") String memberName,
                                               @Query("memberLevel") String memberLevel,
                                               @Query("order") String order,
                                               @Query("value") String value,
                                               @Query("merchantId") String merchantId,
                                               @Query("startTime") String startTime,
                                               @Query("endTime") String endTime,
                                               @Query("createOwnerId") String createOwnerId);

    /**
     * GET with a single memberLevel key that returns only the envelope.
     */
    @GET("/member/isupdate")
    Observable<CommonRespBean> memberIsUpdate(@Query("memberLevel") String memberLevel);
    /**
     * memberSearch and memberSearchs both call /common/member/search with memberName. They decode
     * the list into different beans: MemberSearchBean here and MemberDataBean in the next method.
     */
    @GET("/common/member/search")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<List<MemberSearchBean>>> memberSearch(@Query("memberName") String memberName);
    /**
     * Sends the same request as memberSearch but without the JSON header pair, and uses
     * MemberDataBean as the element type.
     */
    @GET("/common/member/search")
    Observable<CommonRespBean<List<MemberDataBean>>> memberSearchs(@Query("memberName") String memberName);
    @POST("/member/save")
    Observable<CommonRespBean> memberSave(@Body RequestBody body);

    /**
     * Mirrors memberSave in verb, body handling and raw return.
     */
    @POST("/member/update")
    Observable<CommonRespBean> memberUpdate(@Body RequestBody body);

    /**
     * No parameters; JSON headers are declared even though this GET sends no body.
     */
    @GET("/member/option")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<List<MemberOptionBean>>> memberOption();

    /**
     * Deletion is a POST that carries a body rather than an id in the query string.
     */
    @POST("/member/delete")
    Observable<CommonRespBean> memberDelete(@Body RequestBody body);

    /**
     * Loads one member by memberId and decodes it into MemberDetailBean.
     */
    @GET("/member/detail")
    Observable<CommonRespBean<MemberDetailBean>> memberDetail(@Query("memberId") String memberId);

    /**
     * The payload is a plain List, so no paging totals are decoded with the items even though
     * currentPage and pageSize are sent.
     */
    @GET("/member/detail/product")
    Observable<CommonRespBean<List<PurchasedGoodsBean>>> memberProductDetail(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize
            , @Query("memberId") String memberId, @Query("merchantId") String merchantId);

    /**
     * Paged balance history for one member; operateType narrows the query and is left out when
     * null.
     */
    @GET("/member/detail/balance")
    Observable<CommonRespBean<MemberBalanceDetail>> memberBalanceDetail(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize
            , @Query("memberId") String memberId, @Query("operateType") String operateType, @Query("merchantId") String merchantId);

    /**
     * Same shape as memberBalanceDetail, with its own endpoint and decoded into
     * MemberPointsDetail.
     */
    @GET("/member/detail/points")
    Observable<CommonRespBean<MemberPointsDetail>> memberPointsDetail(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize
            , @Query("memberId") String memberId, @Query("operateType") String operateType, @Query("merchantId") String merchantId);

    /**
     * memberId and points are primitive longs, so both are always present in the URL, for example
     * memberId=12&points=50.
     */
    @GET("/member/points/edit")
    Observable<CommonRespBean> memberPointChange(@Query("memberId") long memberId, @Query("points") long points);

    /**
     * Reuses /sales/invoice/listProfit, the endpoint of profitOrderList, but sends only paging,
     * memberId and merchantId and decodes into MemberOrdersBean.
     */
    @GET("/sales/invoice/listProfit")
    Observable<CommonRespBean<MemberOrdersBean>> MemberOrdersDetail(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize
            , @Query("memberId") String memberId, @Query("merchantId") String merchantId);

    /**
     * Posts the recharge body and decodes the envelope's data as a RechargeOrderBean.
     */
    @POST("/member/recharge")
    Observable<CommonRespBean<RechargeOrderBean>> memberRecharge(@Body RequestBody body);

    /**
     * Sends providerName and state as query keys and returns a flat list of SupplierBean with no
     * paging.
     */
    @GET("/common/provider/search")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<List<SupplierBean>>> providerSearch(@Query("providerName") String providerName,
                                                         @Query("state") String state);

    /**
     * Sends productNameOrCode and state only; the overload below adds merchantId.
     */
    @GET("/common/product/search")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<List<ProductSearchBean>>> productSearch(@Query("productNameOrCode") String productNameOrCode,
                                                             @Query("state") String state);

    /**
     * Identical to the two-argument productSearch except that merchantId is added to the query.
     */
    @GET("/common/product/search")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonRespBean<List<ProductSearchBean>>> productSearch(@Query("productNameOrCode") String productNameOrCode,
                                                             @Query("state") String state,
                                                             @Query("merchantId") String merchantId);

    /**
     * Paged store list; mobile, enabled and merchantId are each dropped from the URL when null.
     */
    @GET("/system/store/list")
    Observable<CommonRespBean<StoreListBean>> storeList(@Query("currentPage") int currentPage,
                                               @Query("pageSize") int pageSize,
                                               @Query("mobile") String mobile,
                                               @Query("enabled") String enabled,
                                               @Query("merchantId") String merchantId);

    /**
     * Saving a store returns a String payload, not a bean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/system/store/save")
    Observable<CommonRespBean<String>> storeSave(@Body RequestBody body);

    /**
     * Updates a store from a JSON body and returns the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/system/store/update")
    Observable<CommonRespBean> updateStore(@Body RequestBody body);

    /**
     * Requests store detail without a merchantId key; the overload below adds one.
     */
    @GET("/system/store/detail")
    Observable<CommonRespBean<StoreDetialEntity>> storeDetial();

    /**
     * Same endpoint with merchantId; passing null produces the same request as the no-argument
     * form.
     */
    @GET("/system/store/detail")
    Observable<CommonRespBean<StoreDetialEntity>> storeDetial(@Query("merchantId") String merchantId);

    /**
     * Paged employee list filtered by type; the next overload adds merchantId.
     */
    @GET("/system/emp/list")
    Observable<CommonRespBean<StaffEntity>> staffList(@Query("currentPage") int currentPage,
                                             @Query("pageSize") int pageSize,
                                             @Query("type") String type);
    /**
     * Sends the same request as the three-argument staffList plus merchantId.
     */
    @GET("/system/emp/list")
    Observable<CommonRespBean<StaffEntity>> staffList(@Query("currentPage") int currentPage,
                                             @Query("pageSize") int pageSize,
                                             @Query("type") String type,
                                             @Query("merchantId") String merchantId);

    /**
     * Calls /system/emp/search like the two-argument empSearch, but decodes the same response into
     * StaffItemBean items instead of EmployeeBean.
     */
    @GET("/system/emp/search")
    Observable<CommonRespBean<List<StaffItemBean>>> staffSearch(@Query("empName") String empName,
                                                       @Query("merchantId") String merchantId);

    /**
     * Adds an employee from a JSON body and returns the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/system/emp/save")
    Observable<CommonRespBean> addStaff(@Body RequestBody body);

    /**
     * Updates an employee from a JSON body; the following method posts to a sub-path under this
     * one.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/system/emp/update")
    Observable<CommonRespBean> updateStaff(@Body RequestBody body);

    /**
     * Posts to /system/emp/update/mission, a separate endpoint under the update path, with its own
     * JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/system/emp/update/mission")
    Observable<CommonRespBean> empUpdateMission(@Body RequestBody body);

    /**
     * empId is a primitive int and is always sent.
     */
    @GET("/system/emp/detail")
    Observable<CommonRespBean<StaffItemBean>> empDetial(@Query("empId") int empId);

    /**
     * returnAll is a primitive boolean, sent as returnAll=true or returnAll=false and never
     * omitted.
     */
    @GET("/system/store/storeList")
    Observable<CommonRespBean<List<ShopSearchBean>>> storeSearch(@Query("returnAll") boolean returnAll);

    /**
     * Paged list of return orders decoded into SaleOrderEntity, the same bean as saleOrderList and
     * profitOrderList. It sends no status, saleType or createStartTime keys.
     */
    @GET("/sales/return/list")
    Observable<CommonRespBean<SaleOrderEntity>> returnOrderList(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("memberId") String memberId,
                                                       @Query("salesOrderNo") String salesOrderNo,
                                                       @Query("startTime") String startTime,
                                                       @Query("endTime") String endTime,
                                                       @Query("payType") String payType,
                                                       @Query("storeEmpId") String storeEmpId,
                                                       @Query("merchantId") String merchantId);

    /**
     * Reads one return order by salesReturnOrderId into SalesGetOrderEntity, the bean that also
     * decodes sales invoice detail.
     */
    @GET("/sales/return/detail")
    Observable<CommonRespBean<SalesGetOrderEntity>> returnOrderDetial(@Query("salesReturnOrderId") String salesReturnOrderId);

    /**
     * Saves a return from the caller's body and decodes ProdSaleBean, the same payload type as
     * salesSave and productReturnSave.
     */
    @POST("/sales/return/save")
    Observable<CommonRespBean<ProdSaleBean>> saleReturnSave(@Body RequestBody body);

    /**
     * Paged return line items decoded into OrderDetialEntity, the bean saleDetailList also uses;
     * it has no status or providerId key.
     */
    @GET("/sales/return/detailList")
    Observable<CommonRespBean<OrderDetialEntity>> returnDetailList(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("memberId") String memberId,
                                                          @Query("salesOrderNo") String salesOrderNo,
                                                          @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("storeEmpId") String storeEmpId,
                                                          @Query("attrId") String attrId,
                                                          @Query("productId") String productId,
                                                          @Query("merchantId") String merchantId);

    /**
     * dispatchType is a primitive int and is always sent; each other filter is a String and drops
     * out of the URL when null. tradeStatus is also a String, so a numeric status is sent exactly
     * as the caller's text.
     */
    @GET("/stock/dispatch/list")
    Observable<CommonRespBean<DeploymentDocumentsBean>> dispatchList(@Query("dispatchType") int dispatchType,

                                                            @Query("currentPage") int currentPage,//第几页
                                                            @Query("pageSize") int pageSize,//每页条
                                                            @Query("startTime") String startTime,//开始日期
                                                            @Query("endTime") String endTime,//结束日期
                                                            @Query("tradeStatus") String tradeStatus,//结单状态
                                                            //                                           状态 0=未确认 1=待传输 2=传输中3=配送中4=已收货5=确认入库6=已入库
                                                            @Query("dispatchOrderNo") String dispatchOrderNo,//编号
                                                            @Query("productNameOrCode") String productNameOrCode,//货号
                                                            @Query("merchantId") String merchantId,//当前商户（发货/入库发起方）
                                                            @Query("targetMerchantId") String targetMerchantId//目标商户（发货/入库目标方）
    );
    /**
     * dispatchType is a primitive int, so the condition lookup always carries it.
     */
    @GET("/stock/dispatch/getCondition")
    Observable<CommonRespBean<List<DeploymentConditionBean>>> getDispatchCondition(@Query("dispatchType") int dispatchType);

    /**
     * Loads one dispatch order by dispatchOrderNo, the same key that dispatchList accepts as a
     * filter.
     */
    @GET("/stock/dispatch/detail")
    Observable<CommonRespBean<DispatchDetailBean>> dispatchDetail(@Query("dispatchOrderNo") String dispatchOrderNo);

    // 新配货单添加
    @POST("/stock/dispatch/save")
    Observable<CommonRespBean> dispatchAdd(@Body RequestBody body);

    /**
     * Posts a JSON body to the dispatch processing endpoint and returns the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/stock/dispatch/dispatchProcess")
    Observable<CommonRespBean> transferOrderProcess(@Body RequestBody body);

    /**
     * The Java parameter employeeId is sent under the query key empId. Renaming the parameter
     * leaves the request unchanged; only the annotation value sets the key.
     */
    @GET("/submit/detailV2")
    Observable<CommonRespBean<SaleDataBean>> submitDetial(@Query("deviceId") String deviceId, @Query("empId") String employeeId);

    /**
     * Decodes the same SaleDataBean shape as submitDetial, but looks it up by submitId.
     */
    @GET("/submit/detailById")
    Observable<CommonRespBean<SaleDataBean>> submitDetialById(@Query("submitId") String submitId);

    //保存交班记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/submit/save")
    Observable<CommonRespBean> submitSave(@Body RequestBody body);

    /**
     * A POST with neither a body nor query parameters; Retrofit sends an empty body for a POST
     * that has no body argument.
     */
    @POST("/payRegister/detail")
    Observable<CommonRespBean<PayRegisterDetialBean>> payRegisterDetial();

    /**
     * Posts a return body to a different path from saleReturnSave and decodes the same
     * ProdSaleBean payload.
     */
    @POST("/sales/return/productReturn")
    Observable<CommonRespBean<ProdSaleBean>> productReturnSave(@Body RequestBody body);

    /**
     * Uses POST but passes all four filters as query parameters and declares no body.
     */
    @POST("/statistics/summary/query")
    Observable<CommonRespBean<BusinessOverviewBean>> summaryQuery(@Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("merchantId") String merchantId,
                                                         @Query("storeId") String storeId);

    /**
     * Paged sales statistics; like summaryQuery, this POST carries all its inputs in the URL.
     */
    @POST("/statistics/volume/sale")
    Observable<CommonRespBean<SalesStatisticsEntity>> salesStatistics(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("startTime") String startTime,
                                                             @Query("endTime") String endTime,
                                                             @Query("empName") String empName,
                                                             @Query("merchantId") String merchantId);

    /**
     * Unlike the neighbouring statistics calls this one is a GET, though its paging and filter
     * keys match salesStatistics.
     */
    @GET("/statistics/summary/submit")
    Observable<CommonRespBean<CashierHandoverBean>> summarySubmit(@Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("empName") String empName,
                                                         @Query("merchantId") String merchantId);

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("/system/store/updateMerchantQrCode")
    Observable<CommonRespBean> updateMerchantQrCode(@Query("wxQrCode") String wxQrCode);

    /**
     * appType goes in the query string of a POST that has no body argument.
     */
    @POST("/app/getLastestVersion")
    Observable<CommonRespBean<AppVersionInfo>> getLastestVersion(@Query("appType") String appType);

    /**
     * Posts a body and decodes the envelope's data as a CollectionCallbackBean.
     */
    @POST("/member/rechargePay")
    Observable<CommonRespBean<CollectionCallbackBean>> rechargePay(@Body RequestBody body);

    /**
     * Parameterless GET whose data field is decoded as a list of FlowTypeBean.
     */
    @GET("/stock/flow/getStockFlowType")
    Observable<CommonRespBean<List<FlowTypeBean>>> getStockFlowType();

    /**
     * Parameterless GET whose data field is decoded as a WorkBenchBean.
     */
    @GET("/submit/workbench")
    Observable<CommonRespBean<WorkBenchBean>> workbench();

    /**
     * POST without arguments whose payload is a single Boolean.
     */
    @POST("/merchant/getPayPermission")
    Observable<CommonRespBean<Boolean>> getPayPermission();

    /**
     * POST without arguments whose payload is decoded as CloudPrintStatusBean.
     */
    @POST("/print/queryPrinterStatus")
    Observable<CommonRespBean<CloudPrintStatusBean>> queryPrinterStatus();

    /**
     * Sends a single code key and decodes the result into PrantStoreConfigBean.
     */
    @GET("/system/settings/getOrgMerchantSettings")
    Observable<CommonRespBean<PrantStoreConfigBean>> getOrgMerchantSettings(@Query("code") String code);

    /**
     * Paged list; type and merchantId are left out of the URL when null.
     */
    @GET("/stock/preview/earlyWarningList")
    Observable<CommonRespBean<StockNoticeEntity>> earlyWarningList(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("type") String type,
                                                          @Query("merchantId") String merchantId);

    /**
     * salesOrderId goes as a query value of a POST that has no body.
     */
    @POST("/sales/print")
    Observable<CommonRespBean> print(@Query("salesOrderId") String salesOrderId);

    /**
     * Paged per-product sales volume; each filter is an optional String, and order is passed
     * through as given.
     */
    @GET("/statistics/summary/productSalesVolume")
    Observable<CommonRespBean<ProdSaleDetialEntity>> productSalesVolume(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("providerId") String providerId,
                                                               @Query("brandId") String brandId,
                                                               @Query("categoryId") String categoryId,
                                                               @Query("seasonId") String seasonId,
                                                               @Query("startTime") String startTime,
                                                               @Query("endTime") String endTime,
                                                               @Query("productId") String productId,
                                                               @Query("order") String order,
                                                               @Query("merchantId") String merchantId);

    /**
     * Takes the same filters as productSalesVolume plus colorIds and sizeIds, and decodes into the
     * same ProdSaleDetialEntity. Each id value is one String, so a value holding several ids is
     * sent exactly as the caller built it.
     */
    @GET("/statistics/summary/skuSalesVolume")
    Observable<CommonRespBean<ProdSaleDetialEntity>> skuSalesVolume(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("providerId") String providerId,
                                                           @Query("brandId") String brandId,
                                                           @Query("categoryId") String categoryId,
                                                           @Query("seasonId") String seasonId,
                                                           @Query("startTime") String startTime,
                                                           @Query("endTime") String endTime,
                                                           @Query("productId") String productId,
                                                           @Query("colorIds") String colorIds,
                                                           @Query("sizeIds") String sizeIds,
                                                           @Query("order") String order,
                                                           @Query("merchantId") String merchantId);

    /**
     * Paged recharge statistics; like salesStatistics, this POST carries its inputs as query
     * values.
     */
    @POST("/statistics/volume/recharge")
    Observable<CommonRespBean<RechargeStatisticsEntity>> rechargeStatistics(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("startTime") String startTime,
                                                                   @Query("endTime") String endTime,
                                                                   @Query("empName") String empName,
                                                                   @Query("merchantId") String merchantId);

    /**
     * Paged expense list; closing and expendType are optional String filters dropped when null.
     */
    @POST("/statistics/expend/list")
    Observable<CommonRespBean<ExpendListBean>> expendList(@Query("currentPage") int currentPage,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("startTime") String startTime,
                                                 @Query("endTime") String endTime,
                                                 @Query("closing") String closing,
                                                 @Query("expendType") String expendType,
                                                 @Query("merchantId") String merchantId);

    /**
     * POST without arguments whose data field is decoded as a list of ExpendTypeBean.
     */
    @POST("/statistics/expend/expendType")
    Observable<CommonRespBean<List<ExpendTypeBean>>> expendType();

    /**
     * Looks up type items by a single String type key.
     */
    @GET("/warehouse/purchase/detail/getType")
    Observable<CommonRespBean<List<TypeItemBean>>> getType(@Query("type") String type);

    /**
     * Creates an expense from the caller's body and returns the raw envelope.
     */
    @POST("/statistics/expend/add")
    Observable<CommonRespBean> expendAdd(@Body RequestBody body);

    /**
     * The detail is requested by posting a body rather than by a query key.
     */
    @POST("/statistics/expend/detail")
    Observable<CommonRespBean<ExpendDetialBean>> expendDetial(@Body RequestBody body);

    /**
     * Two overloads share this path: this one sends a body, and the next sends expendOrderNo as a
     * query value.
     */
    @POST("/statistics/expend/remove")
    Observable<CommonRespBean> expendRemove(@Body RequestBody body);

    /**
     * expendOrderNo is a primitive int and is always sent, so passing 0 yields expendOrderNo=0.
     * With no body argument, Retrofit sends an empty POST body.
     */
    @POST("/statistics/expend/remove")
    Observable<CommonRespBean> expendRemove(@Query("expendOrderNo") int expendOrderNo);

    /**
     * Adds an expense type described in the caller's body.
     */
    @POST("/statistics/expend/addExpendType")
    Observable<CommonRespBean> addExpendType(@Body RequestBody body);

    /**
     * Deletes an expense type described in the caller's body.
     */
    @POST("/statistics/expend/deleteExpendType")
    Observable<CommonRespBean> deleteExpendType(@Body RequestBody body);

    /**
     * Parameterless POST whose data field is decoded as a ServiceNoticeBean.
     */
    @POST("/userExpire")
    Observable<CommonRespBean<ServiceNoticeBean>> userExpire();

    /**
     * The list elements are PayWayInfo, a type from the sale page package rather than the bean
     * package.
     */
    @GET("/pay/type/list")
    Observable<CommonRespBean<List<PayWayInfo>>> quersPayType();

    /**
     * Posts a body to the re-sort endpoint; the payment types and their order are carried entirely
     * in the body the caller builds.
     */
    @POST("/pay/type/reSortPayType")
    Observable<CommonRespBean> reSortPayType(@Body RequestBody body);

    /**
     * Returns AreaBean entries for the given parentAreaCode; a null code leaves the key out of the
     * URL.
     */
    @GET("/common/area/query")
    Observable<CommonRespBean<List<AreaBean>>> queryAreaList(@Query("parentAreaCode") String parentAreaCode);

    /**
     * All three keys are Strings, so filterZero is sent as whatever text the caller supplies.
     */
    @GET("/stock/preview/detail")
    Observable<CommonRespBean<StockDetialEntity>> stockDetail(@Query("productId") String productId,@Query("filterZero") String filterZero, @Query("merchantId") String merchantId);

    /**
     * merchantId, data and type all go in the query string of a POST. data is percent-encoded into
     * the URL, so a large value produces a long URL; type is a primitive int and is always sent.
     */
    @POST("/cloud-print/v2/pushPrintMsg")
    Observable<CommonRespBean> pushPtintMsg(@Query("merchantId") String merchantId,@Query("data") String data,@Query("type") int type);

    /**
     * ticketType is a primitive int and is always sent together with salesOrderId.
     */
    @POST("/print/printTicket")
    Observable<CommonRespBean> printTicket(@Query("salesOrderId") String salesOrderId,@Query("ticketType") int ticketType);

    /**
     * sn and type are both query values of a POST that has no body; type is always sent.
     */
    @POST("/print/bind")
    Observable<CommonRespBean> printBind(@Query("sn") String sn,@Query("type") int type);

    /**
     * deviceType, os and printerType are primitive ints and are always present; merchantId and
     * deviceToken drop out when null.
     */
    @POST("/cloud-print/heartbeat")
    Observable<CommonRespBean> heartbeat(@Query("merchantId") String merchantId,@Query("deviceToken") String deviceToken,@Query("deviceType") int deviceType,@Query("os") int os,@Query("printerType") int printerType);

    /**
     * Parameterless POST whose data field is decoded as a list of QRBean.
     */
    @POST("/app/getQR")
    Observable<CommonRespBean<List<QRBean>>> getQR();

    /**
     * Posts a status query as a body and decodes the result into ReceiveQueryBean.
     */
    @POST("/receive/queryStatus")
    Observable<CommonRespBean<ReceiveQueryBean>> receiveQueryStatus(@Body RequestBody body);

    /**
     * Posts the import request as JSON and returns only the raw envelope.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/org/product/importMerchantProduct")
    Observable<CommonRespBean> importMerchantProduct(@Body RequestBody body);

}
