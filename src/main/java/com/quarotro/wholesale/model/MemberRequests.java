/*
 * Builds the member-side network calls: listing, searching and viewing members, their orders,
 * purchased goods, balance and points history, and saving, updating, deleting, recharging and
 * adjusting points. Like the other request classes, it creates a WholeSaleServiceApi proxy through
 * RxHttpUtils.createApi per call and returns the resulting Observable unsubscribed. Read calls
 * pass their arguments through, and the four member detail queries append a fixed "0" as their
 * last argument. Write calls build a HashMap, leave out optional fields that are empty, and
 * serialize it with Gson into a UTF-8 JSON body. Only rechargeMember and saveMember also call
 * DeviceUtils.addCommonParams, and no fields are kept, so the calls are independent.
 */
package com.quarotro.wholesale.model;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.MemberEntity;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.bean.MemberOrdersBean;
import com.quarotro.wholesale.bean.MemberPointsDetail;
import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.bean.PurchasedGoodsBean;
import com.quarotro.wholesale.bean.RechargeOrderBean;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.ixdevo.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 会员模块请求类
 */
public class MemberRequests {

    /**
     * Sends no filter and returns the options as a plain list.
     */
    public Observable<CommonRespBean<List<MemberOptionBean>>> listMemberOptions() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberOption();
    }

    /**
     * Arguments go to the interface in its own order (currentPage, pageSize, memberId). The
     * trailing "0" (merchantId: every shop) is sent on every call, as in the other member detail
     * queries.
     */
    public Observable<CommonRespBean<MemberOrdersBean>> getMemberOrders(int currentPage, int pageSize, String memberId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).MemberOrdersDetail(currentPage, pageSize, memberId, "0");
    }

    /**
     * currentPage, pageSize, memberId and operateType, in the interface's order; merchantId "0".
     */
    public Observable<CommonRespBean<MemberBalanceDetail>> getMemberBalanceDetail(int currentPage, int pageSize, String memberId, String operateType) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberBalanceDetail(currentPage, pageSize, memberId, operateType, "0");
    }

    public Observable<CommonRespBean<MemberEntity>> listMembers(int currentPage, int pageSize, String memberName, String memberLevel, String order, String value, String merchantId, String startTime, String endTime, String createOwnerId) {
        // The ten filters pass through in the order memberList declares them, and since eight are
        // Strings, swapping two here would not be caught by the compiler; unlike the detail
        // queries, merchantId comes from the caller.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberList(currentPage, pageSize, memberName, memberLevel, order, value, merchantId, startTime, endTime, createOwnerId);
    }

    public Observable<CommonRespBean<RechargeOrderBean>> rechargeMember(int memberId, String mobile, String memberName, String amount, String givenAmount, String deviceId, int empId, int empType, int rechargeType) {
        Map<String, Object> map = new HashMap<>();
        // memberId, empId, empType and rechargeType are ints and serialize as JSON numbers, while
        // mobile, memberName and deviceId stay strings.
        map.put("memberId", memberId);
        map.put("mobile", mobile);
        map.put("memberName", memberName);
        // amounts are sent in cents
        map.put("amount", (Integer.parseInt(amount) * 100));
        map.put("deviceId", deviceId);
        map.put("empId", empId);
        map.put("empType", empType);
        map.put("rechargeType", rechargeType);
        // givenAmount is optional: null or "" leaves the key out, and otherwise it is scaled like
        // amount, so "5" becomes 500. amount has no such check and must be a whole-number string
        // such as "25", which becomes 2500, because parseInt throws NumberFormatException on "" or
        // "12.5".
        if (!TextUtils.isEmpty(givenAmount))
            map.put("givenAmount", (Integer.parseInt(givenAmount) * 100));
        // Common params are added after every recharge field is set, so whatever they contain goes
        // into the same JSON object.
        DeviceUtils.addCommonParams(map);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberRecharge(body);
    }

    public Observable<CommonRespBean> changeMemberPoints(long memberId, long points) {
        // The member id and the point change travel as longs straight to memberPointChange, and no
        // body is built.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberPointChange(memberId, points);
    }

    public Observable<CommonRespBean<List<MemberDataBean>>> searchMembers(String keyword) {
        // searchMembers calls memberSearchs and yields MemberDataBean items, while searchMember
        // calls memberSearch and yields MemberSearchBean items, so the two are not
        // interchangeable.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberSearchs(keyword);
    }

    public Observable<CommonRespBean> updateMember(String memberName, int memberId, String mobile, int memberLevel, String birthday, int empId, String address, String remark) {
        Map<String, Object> map = new HashMap<>();
        // memberName, memberId, mobile, memberLevel and empId are always put, even when null or
        // zero. Only birthday, address and remark are dropped when null or empty, and no
        // addCommonParams call is made, unlike saveMember.
        map.put("memberName", memberName);
        map.put("memberId", memberId);
        map.put("mobile", mobile);
        map.put("memberLevel", memberLevel);
        map.put("empId", empId);
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberUpdate(body);
    }

    public Observable<CommonRespBean> saveMember(String memberName, String mobile, int memberLevel, String birthday, int empId, String address, String remark) {
        Map<String, Object> map = new HashMap<>();
        // Every field is optional here: strings are skipped when null or empty, memberLevel is
        // kept from 0 upward (0 is sent, -1 omitted), and empId is kept only when positive (0 is
        // omitted, 3 is sent).
        if (!TextUtils.isEmpty(memberName))
            map.put("memberName", memberName);
        if (!TextUtils.isEmpty(mobile))
            map.put("mobile", mobile);
        if (!TextUtils.isEmpty(birthday))
            map.put("birthday", birthday);
        if (!TextUtils.isEmpty(address))
            map.put("address", address);
        if (!TextUtils.isEmpty(remark))
            map.put("remark", remark);
        if (memberLevel >= 0)
            map.put("memberLevel", memberLevel);
        if (empId > 0)
            map.put("empId", empId);
        // Common params are added last, after the optional fields, and the map is serialized right
        // after.
        DeviceUtils.addCommonParams(map);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberSave(body);
    }

    public Observable<CommonRespBean<List<PurchasedGoodsBean>>> listMemberPurchasedGoods(int currentPage, int pageSize, String memberId) {
        // This is a paged purchased-goods list for one member, with the same fixed trailing "0" as
        // the other detail queries.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberProductDetail(currentPage, pageSize, memberId, "0");
    }

    public Observable<CommonRespBean<MemberPointsDetail>> getMemberPointsDetail(int currentPage, int pageSize, String memberId, String operateType) {
        // Mirrors getMemberBalanceDetail: operateType is forwarded just before the fixed "0".
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberPointsDetail(currentPage, pageSize, memberId, operateType, "0");
    }

    public Observable<CommonRespBean> deleteMember(String memberId) {
        Map<String, Object> map = new HashMap<>();
        // memberId is a String here, so Gson writes it as a JSON string, and isDelete is the
        // string "1" rather than a number, as in {"memberId":"42","isDelete":"1"}, with key order
        // following HashMap iteration.
        map.put("memberId", memberId);
        map.put("isDelete", "1");
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberDelete(body);
    }

    public Observable<CommonRespBean<MemberDetailBean>> getMemberDetail(String memberId) {
        // Takes memberId as a string and passes it through unchanged.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberDetail(memberId);
    }

    public Observable<CommonRespBean<List<MemberSearchBean>>> searchMember(String keyword) {
        // This is the counterpart of searchMembers, with a different endpoint and result type.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberSearch(keyword);
    }
}
