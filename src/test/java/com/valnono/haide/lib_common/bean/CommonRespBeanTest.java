/*
 * Parses response JSON with Gson into CommonRespBean<List<String>> and checks, for each code,
 * which status predicate holds and what error text the bean gives. No network is involved; every
 * case is a literal string.
 */
package com.valnono.haide.lib_common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 后台返回 {"code","msg","data"}：code "200" 成功，"401" 登录失效，"202" 处理中，"409"/"410" 商品/折扣已变动
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRespBeanTest {

    private static CommonRespBean<List<String>> parse(String json) {
        // The anonymous TypeToken subclass keeps the generic type, so data is read as a
        // List<String>.
        return new Gson().fromJson(json, new TypeToken<CommonRespBean<List<String>>>() {
        }.getType());
    }

    @Test
    public void code200_isSucceed_withData() {
        CommonRespBean<List<String>> bean = parse("{\"code\":\"200\",\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}");
        assertTrue(bean.isSucceed());
        assertFalse(bean.isExpire());
        assertEquals(2, bean.getData().size());
        assertEquals("200", bean.getCode());
    }

    @Test
    public void numericCode_isReadAsString() {
        // A JSON number 200 must behave like the string "200", and the same holds for 401.
        assertTrue(parse("{\"code\":200,\"data\":[]}").isSucceed());
        assertTrue(parse("{\"code\":401}").isExpire());
    }

    @Test
    public void code401_isExpire_notSucceed() {
        CommonRespBean<List<String>> bean = parse("{\"code\":\"401\",\"msg\":\"登录已过期\"}");
        assertTrue(bean.isExpire());
        assertFalse(bean.isSucceed());
        assertEquals("登录已过期", bean.getErrorInfo());
    }

    @Test
    public void otherCodes() {
        assertTrue(parse("{\"code\":\"202\",\"msg\":\"处理中\"}").isDoing());
        // msg carries an escaped JSON array, and the test expects getMsg to return it unchanged so
        // that a caller can parse the changed products out of it.
        CommonRespBean<List<String>> modify = parse("{\"code\":\"409\",\"msg\":\"[{\\\"productId\\\":1}]\"}");
        assertTrue(modify.isModifyProd());
        assertEquals("[{\"productId\":1}]", modify.getMsg());
        assertTrue(parse("{\"code\":\"410\",\"msg\":\"[]\"}").isModifyProdDis());
    }

    @Test
    public void failure_isNeitherSucceedNorExpire_andHasErrorInfo() {
        CommonRespBean<List<String>> bean = parse("{\"code\":\"500\",\"msg\":\"商品不存在\"}");
        assertFalse(bean.isSucceed());
        assertFalse(bean.isExpire());
        assertFalse(bean.isDoing());
        assertEquals("商品不存在", bean.getErrorInfo());
        // With no msg, the error text falls back to one built from the code.
        assertEquals("请求失败(500)", parse("{\"code\":\"500\"}").getErrorInfo());
    }

    @Test
    public void missingCode_isFailure() {
        // An empty object leaves the code unset, and that must count as neither success nor
        // expiry.
        CommonRespBean<List<String>> bean = parse("{}");
        assertFalse(bean.isSucceed());
        assertFalse(bean.isExpire());
    }
}
