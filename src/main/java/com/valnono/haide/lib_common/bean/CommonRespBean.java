package com.valnono.haide.lib_common.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 后台接口统一返回的数据结构：
 * <pre>
 * {"code": "200", "msg": "提示信息", "data": {...}}
 * </pre>
 * code 为字符串（数字也可，Gson 会读成字符串），含义：
 * <ul>
 * <li>"200" 成功，data 为业务数据</li>
 * <li>"401" 登录失效（token 为空、错误或已过期），需要重新登录</li>
 * <li>"202" 单据处理中（重复提交），msg 为提示文字</li>
 * <li>"409" 商品信息已变动，msg 为变动商品的 JSON 数组字符串（ModifyProdBean 列表）</li>
 * <li>"410" 商品折扣已变动，msg 为变动内容的 JSON 数组字符串</li>
 * <li>其它 失败，msg 为失败原因</li>
 * </ul>
 */
public class CommonRespBean<T> implements Serializable {

    private static final String CODE_SUCCEED = "200";
    private static final String CODE_EXPIRE = "401";
    private static final String CODE_DOING = "202";
    private static final String CODE_MODIFY_PROD = "409";
    private static final String CODE_MODIFY_PROD_DIS = "410";

    private String code;

    private String msg;

    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 请求成功
     */
    public boolean isSucceed() {
        return isCode(CODE_SUCCEED);
    }

    /**
     * 登录失效，需要重新登录
     */
    public boolean isExpire() {
        return isCode(CODE_EXPIRE);
    }

    /**
     * 单据正在处理中（已提交过），不要重复提交
     */
    public boolean isDoing() {
        return isCode(CODE_DOING);
    }

    /**
     * 商品信息已被修改，msg 中是变动商品的 JSON 数组
     */
    public boolean isModifyProd() {
        return isCode(CODE_MODIFY_PROD);
    }

    /**
     * 商品折扣已被修改，msg 中是变动内容的 JSON 数组
     */
    public boolean isModifyProdDis() {
        return isCode(CODE_MODIFY_PROD_DIS);
    }

    /**
     * 失败时给用户看的提示：后台的 msg，没有时为带 code 的通用提示
     */
    public String getErrorInfo() {
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        return TextUtils.isEmpty(code) ? "请求失败" : "请求失败(" + code + ")";
    }

    private boolean isCode(String expected) {
        return code != null && expected.equals(code.trim());
    }
}
