/*
 * Wraps the login, registration, password, settings, printer and verification endpoints as RxJava
 * Observables from RxHttpUtils.createApi(WholeSaleServiceApi.class), returned without subscribing.
 * Methods that post JSON either fill a new HashMap themselves or take the caller's map. Some of
 * them pass that map through DeviceUtils.addCommonParams before Gson turns it into a UTF-8
 * RequestBody. In login and modifyPassword, passwords go through Md5Utils.md5Hex before they enter
 * a body. There are no fields, so calls share no state and need no order.
 */
package com.quarotro.wholesale.model;

import android.util.Log;

import com.quarotro.wholesale.bean.AppVersionInfo;
import com.quarotro.wholesale.bean.AreaBean;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.QRBean;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.UserDataBean;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.Md5Utils;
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
 * 用户相关网络请求客户端
 * 包含登录、注册、用户管理、设置、通知等
 */
public class UserApiClient {

    // ==================== 登录/注册 ====================

    /** 用户登录 */
    public Observable<CommonRespBean<LoginInfoBean>> login(int userType, String username, String password, String clientTimeStr) {
        // A fresh map is built on each call. The keys userType, userName, clientTimeMillis and
        // password are the field names sent in the request, so renaming them changes what the
        // server receives.
        Map<String,Object> body = new HashMap<>();
        body.put("userType", userType);
        body.put("userName", username);
        // clientTimeStr is a String, so Gson writes clientTimeMillis as a quoted JSON string
        // rather than a number.
        body.put("clientTimeMillis", clientTimeStr);
        // Only the md5Hex result goes into the map, so the plain password never appears in the
        // body.
        body.put("password", Md5Utils.md5Hex(password));

        // Login does not call addCommonParams, so the JSON holds just these four keys.
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).login(requestBody);
    }

    /** 用户注册 */
    public Observable<CommonRespBean<String>> register(HashMap<String, Object> body) {
        // The caller's HashMap gets the common params before serialization, so they travel with
        // the registration fields.
        DeviceUtils.addCommonParams(body);
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Only the length of the JSON is logged, at error level, and the body content is not
        // written to the log.
        Log.e("register", "register request, length=" + s.length());
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).register(requestBody);
    }


    /** 找回密码 */
    public Observable<CommonRespBean> retrievePassword(Map<String, Object> body) {
        // Follows the same add-params, serialize, post sequence as register, but sends the result
        // to getPassword.
        DeviceUtils.addCommonParams(body);
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getPassword(requestBody);
    }

    // ==================== 用户管理 ====================

    /** 修改密码 */
    public Observable<CommonRespBean> modifyPassword(String newPw, String oldPw) {
        Map<String, Object> body = new HashMap<>();
        // The new and old passwords are both hashed with md5Hex before being stored under
        // newPassWord and oldPassWord.
        body.put("newPassWord", Md5Utils.md5Hex(newPw));
        body.put("oldPassWord", Md5Utils.md5Hex(oldPw));

        // addCommonParams runs after both password keys are in place, so the map it receives
        // already holds them.
        DeviceUtils.addCommonParams(body);
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).modifyPsw(requestBody);
    }

    /** 获取用户数据 */
    public Observable<CommonRespBean<UserDataBean>> fetchUserData(Map<String, Object> body) {
        // The caller's map is extended and serialized the same way as in register.
        DeviceUtils.addCommonParams(body);
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).userData(requestBody);
    }


    /** 检查会员是否有更新 */
    public Observable<CommonRespBean> checkMemberUpdate(String memberId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).memberIsUpdate(memberId);
    }

    /** 用户心跳监听 */
    public Observable<CommonRespBean> sendHeartbeat(String branchId, String merchantId, int count) {
        // The two middle arguments are fixed at 1, so only branchId, merchantId and count change
        // from one call to the next.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).heartbeat(branchId, merchantId, 1,1, count);
    }

    /** 查询区域数据 */
    public Observable<CommonRespBean<List<AreaBean>>> queryAreaList(String parentId) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).queryAreaList(parentId);
    }

    /** 获取工作台 */
    public Observable<CommonRespBean<WorkBenchBean>> fetchWorkbench() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).workbench();
    }


    // ==================== 通知/服务 ====================

    /** 获取服务通知 */
    public Observable<CommonRespBean<ServiceNoticeBean>> fetchServiceNotice() {
        // Despite the method name, the request goes to userExpire and is read as a
        // ServiceNoticeBean.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).userExpire();
    }

    /** 获取二维码列表 */
    public Observable<CommonRespBean<List<QRBean>>> fetchQrCodes() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getQR();
    }

    /** 获取最新版本 */
    public Observable<CommonRespBean<AppVersionInfo>> fetchLatestVersion(String version) {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).getLastestVersion(version);
    }

    /** 获取设置 */
    public Observable<CommonRespBean<SettingEntity>> fetchSettings() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).settings();
    }

    /** 设置接口 */
    public Observable<CommonRespBean> checkSettings(String version,String title,String type) {
        // The parameter names do not match the keys: version goes under settingsId, title under
        // parentId and type under value.
        Map<String, Object> body = new HashMap<>();
        body.put("settingsId", version);
        body.put("parentId", title);
        body.put("value", type);

        // No addCommonParams is applied here or in the other settings methods, so these bodies
        // hold only the keys set just above.
        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).settingsCheck(requestBody);
    }

    /**
     * Posts to the same settingsCheck endpoint as checkSettings, adding a name key to the three
     * shared ones.
     */
    public Observable<CommonRespBean> checkSettingsWithName(String settingsId, String name, String parentId, String value) {
        Map<String, Object> body = new HashMap<>();
        body.put("settingsId", settingsId);
        body.put("parentId", parentId);
        body.put("value", value);
        body.put("name", name);

        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).settingsCheck(requestBody);
    }

    /**
     * valueType is an int, so Gson writes it as a JSON number, while the other three values stay
     * strings.
     */
    public Observable<CommonRespBean> addSettingsChild(String name, String parentId, String value, int valueType) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("valueType", valueType);
        body.put("parentId", parentId);
        body.put("value", value);

        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).settingsAddChild(requestBody);
    }

    /**
     * Deletion also posts to settingsCheck rather than a separate endpoint, with isDelete written
     * as a JSON number.
     */
    public Observable<CommonRespBean> deleteSettings(String settingsId, String parentId, int isDelete) {
        Map<String, Object> body = new HashMap<>();
        body.put("settingsId", settingsId);
        body.put("parentId", parentId);
        body.put("isDelete", isDelete);

        String s = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).settingsCheck(requestBody);
    }

    // ==================== 打印机 ====================

    /** 打印机绑定 */
    public Observable<CommonRespBean> bindPrinter(String cloudPrinterId, int isBind) {
        // The printer id and the int flag are forwarded as plain arguments, and no JSON body is
        // built here.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).printBind(cloudPrinterId, isBind);
    }

    /** 查询打印机状态 */
    public Observable<CommonRespBean<CloudPrintStatusBean>> queryPrinterStatus() {
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).queryPrinterStatus();
    }

    // ==================== 验证码 ====================

    /** 发送验证码 */
    public Observable<CommonRespBean<Boolean>> sendVerifyCode(String mobile) {
        // The payload is a Boolean wrapped in CommonRespBean.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).sendVerify(mobile);
    }

    /** 人机验证码 */
    public Observable<CommonRespBean> sendManMachineVerifyCode(String cuid, String token, String microdata,String mobile,String useType) {
        // Five Strings are forwarded in order: cuid, token and microdata, then mobile and useType.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).sendCodeManMachineVerify(cuid,token,microdata,mobile,useType);
    }

    /** 校验手机号 */
    public Observable<CommonRespBean> isMobileRegistered(String mobile) {
        // Despite its name, this returns the untyped response Observable rather than a boolean, so
        // the answer has to be read from CommonRespBean.
        return RxHttpUtils.createApi(WholeSaleServiceApi.class).isMobile(mobile);
    }
}
