package com.quarotro.wholesale.config;

/**
 * Where the back key of CommonWebViewFragment leads (argument "BACK_TARGET"): normal goes back in
 * the page history, the others return to a fixed page of the embedded service or close the page.
 */
public enum EWebViewBackTarget {
    /** 贷款首页 */
    loan,
    /** 信用卡列表 */
    credit,
    /** 还款 */
    replaceMent,
    /** 快捷支付 */
    quickpay,
    /** 协议 */
    arguement,
    /** 按网页历史返回 */
    normal
}
