/*
 * Fixed addresses of web pages and one image that other screens open, kept as static string
 * constants. Nothing here builds or changes them, so any query parameters they need are written
 * into the literal itself.
 */
package com.quarotro.wholesale.http;

public class UrlManage {
    public static final String URL_CREDIT_APPLY = "https://interacts.hq.vidata.com.cn/h5/card-platform/index.html?source=YOUR_SOURCE_ID&userid=YOUR_USER_ID";
    public static final String URL_LOAN = "https://api.zomift.com/h5/carefreeFinance/index.html?source=YOUR_SOURCE_ID";

    public static final String URL_PRODUCT_DETIAL="http://app.pay-portal.example/test-vh/introduce.html";
    public static final String URL_SERVICES_WEIXIN="http://app.pay-portal.example/other/cf.jpg";
    public static final String URL_USER_ARGUEMENT="http://ydtapi.pay-portal.example/saas/ydt/ydtAgreement.html";
    public static final String URL_MUSIC = "https://music.163.com/";

    public static final String URL_AGENT = "http://saas.shop-backend.example/mmv/aliyunNC.html";
    public static final String URL_AGENT_SLID = "http://saas.shop-backend.example/verify-code/";
}
