package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * These requests return nothing. Outcomes reach the SaleView through onPresenterResult as a result
 * code, a status and an optional Bundle.
 */
public interface SalePresenter extends BasePresenter {
    void queryReceiveStatus(Context context, Map<String, Object> map);

    void requestEmployees(Context context, String keyword);

    void requestMemberDetail(Context context, String memberId);

    void requestMemberSearch(Context context, String keyword);

    void requestOrderDetail(Context context, String orderId);

    void requestPayPermission(Context context);

    void requestPayRegisterDetail(Context context);

    void requestPendList(Context context);

    void requestPickOrder(Context context, List<Integer> ids);

    void requestProductList(Context context, int pageNum, int pageSize, String keyword, String filter);

    void requestProductSearch(Context context, int pageNum, int pageSize, String keyword, String filter);

    void requestPrintTicket(Context context, String orderId, int type);

    void requestPushPrintMessage(Context context, String orderId, String content, int type);

    void requestSubmitDetail(Context context);

    void requestSubmitDetailById(Context context, String id);

    void requestWorkbench(Context context);

    void saveProductReturn(Context context, Map<String, Object> map);

    void savePendSale(Context context, Map<String, Object> map);

    void saveRechargePay(Context context, Map<String, Object> map);

    void saveSale(Context context, Map<String, Object> map);

    void saveSaleReturn(Context context, Map<String, Object> map);

    void saveSubmit(Context context, Map<String, Object> map);
}
