package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.Map;

/**
 * Every method takes a Context first and returns void, so results cannot come back as return
 * values.
 */
public interface OrderPresenter extends BasePresenter {
    void loadOrders(Context mContext, int now_page);

    /**
     * The third parameter is quantity here, and there is no orderno or orderfoot. In the three
     * variants below, orderno takes this place and orderfoot follows buyertotal.
     */
    void createOrder(Context mContext, int ids, int pretotal, int quantity, String total, String description, String time, String name, String makeno, String isautopass, String buyertotal);

    /**
     * createOrderWithPoints and createOrderExtended repeat these parameters in this order and only
     * add trailing ones. Long runs of adjacent Strings mean swapped arguments still compile.
     */
    void createOrderFull(Context mContext, int ids, int pretotal, String orderno, String total, String description, String time, String name, String makeno, String isautopass, String buyertotal, String orderfoot);

    /**
     * points is a boxed Integer, so null is accepted here, unlike the int parameters.
     */
    void createOrderWithPoints(Context mContext, int ids, int pretotal, String orderno, String total, String description, String time, String name, String makeno, String isautopass, String buyertotal, String orderfoot, Integer points);

    void createOrderExtended(Context mContext, int ids, int pretotal, String orderno, String total, String description, String time, String name, String makeno, String isautopass, String buyertotal, String orderfoot, String yks, String yqb);

    void queryOrder(Context mContext, String orderno);

    void queryOrderDetail(Context mContext, String orderno, String isautopass);

    void loadOrdersByStatus(Context mContext, boolean isFree, String orderno);

    void loadOrdersByStatusAndKeyword(Context mContext, boolean isFree, String orderno, String keyword);

    void cancelOrder(Context mContext, int ids);

    void updateOrderStatus(Context mContext, int type, int ids, String itemName, String itemUrl);

    void updateOrderDetail(Context mContext, int type, int ids, String itemName, String itemUrl, String ordernum, String name, String phone, String address, String remark);

    void updateOrderAddress(Context mContext, int type, int ids, String ordertype, String name, String province, String city, String district, String address, String first, String type_id, String remark);

    void checkOrder(Context mContext, String order_no, String status);

    void setOrderFlag(Context mContext, boolean status, String remark);

    void setOrderFlagWithNote(Context mContext, boolean status, String remark, String note);

    void rateOrder(Context mContext, int ids, int rating, String content, String remark);

    void refundOrder(Context mContext, boolean status, String order_no, String code);

    void deleteOrder(Context mContext, String order_no);

    void confirmReceipt(Context mContext, String order_no);

    void trackOrder(Context mContext, String order_no);

    /**
     * The map-based methods carry their fields as keys; this interface fixes no key names.
     */
    void submitOrder(Context mContext, Map<String, Object> formData);

    void payOrder(Context mContext, Map<String, Object> formData);

    void confirmOrder(Context mContext, Map<String, Object> formData);

    void modifyOrder(Context mContext, Map<String, Object> formData);
}
