package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    /**
     * createPaymentWithNote adds note after these ten parameters, and createPaymentExtended adds
     * bca, total and error. The order must match exactly, since most of the parameters are
     * Strings.
     */
    void createPayment(Context mContext, int app_id, int status, String sign, String time, String name, String phone, String yhp, String kyb, String zb);

    void createPaymentWithNote(Context mContext, int app_id, int status, String sign, String time, String name, String phone, String yhp, String kyb, String zb, String note);

    void createPaymentExtended(Context mContext, int app_id, int status, String sign, String time, String name, String phone, String yhp, String kyb, String zb, String bca, String total, String error);

    void checkPayment(Context mContext, String is_pay);

    void checkPaymentWithType(Context mContext, String is_pay, int page);

    void queryPayment(Context mContext, String is_pay, String yp);

    void queryPaymentWithType(Context mContext, String is_pay, String yp, int page);

    /**
     * After is_pay, yp and page, this repeats createPaymentExtended's fields without status and
     * error.
     */
    void queryPaymentDetail(Context mContext, String is_pay, String yp, int page, int app_id, String sign, String time, String name, String phone, String yhp, String kyb, String zb, String bca, String total);

    void verifyPayment(Context mContext, boolean status, String is_pay, String yp, String order_no);

    void cancelPayment(Context mContext, String time);

    void refreshPayment(Context mContext, String time);

    void closePayment(Context mContext, String time);
}
