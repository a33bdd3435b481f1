package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * These requests return nothing. Outcomes reach the SaleView through onPresenterResult as a result
 * code, a status and an optional Bundle.
 * 注意：方法名与实际请求不一致（见各方法上的注释），调用方按结果码处理。
 */
public interface SalePresenter extends BasePresenter {
    // 挂单保存 /sales/pend/save，结果 137
    void queryReceiveStatus(Context context, Map<String, Object> map);

    // 退货单详情 /sales/return/detail，结果 143
    void requestEmployees(Context context, String keyword);

    // 会员搜索 /common/member/search，结果 201
    void requestMemberDetail(Context context, String memberId);

    // 按商品 id 批量查商品 /sales/manyProductList，结果 149
    void requestMemberSearch(Context context, String keyword);

    // 关闭订单 /sales/closeOrder，结果 269
    void requestOrderDetail(Context context, String orderId);

    // 工作台 /submit/workbench，结果 225
    void requestPayPermission(Context context);

    // 扫码收款权限 /merchant/getPayPermission，结果 239
    void requestPayRegisterDetail(Context context);

    // 收款开通信息 /payRegister/detail，结果 235
    void requestPendList(Context context);

    // 提单 /sales/pend/pickOrder，结果 138
    void requestPickOrder(Context context, List<Integer> ids);

    // 销售商品分页 /sales/product/listV2，结果 246
    void requestProductList(Context context, int pageNum, int pageSize, String keyword, String filter);

    // 销售商品分页 /sales/product/listV2，结果 150
    void requestProductSearch(Context context, int pageNum, int pageSize, String keyword, String filter);

    // 云打印小票 /print/printTicket，结果 260
    void requestPrintTicket(Context context, String orderId, int type);

    // 推送打印 /cloud-print/v2/pushPrintMsg，结果 232
    void requestPushPrintMessage(Context context, String orderId, String content, int type);

    // 挂单列表 /sales/pend/list，结果 136
    void requestSubmitDetail(Context context);

    // 会员详情 /member/detail，结果 206
    void requestSubmitDetailById(Context context, String id);

    // 店员列表 /system/emp/search，结果 203
    void requestWorkbench(Context context);

    // 退货保存，结果 215
    void saveProductReturn(Context context, Map<String, Object> map);

    // 商品退货保存，结果 215
    void savePendSale(Context context, Map<String, Object> map);

    // 收款单状态 /receive/queryStatus，结果 236
    void saveRechargePay(Context context, Map<String, Object> map);

    // 销售保存 /sales/save，结果 212
    void saveSale(Context context, Map<String, Object> map);

    // 销售收款 /sales/salesPay，结果 237
    void saveSaleReturn(Context context, Map<String, Object> map);

    // 充值收款 /member/rechargePay，结果 238
    void saveSubmit(Context context, Map<String, Object> map);
}
