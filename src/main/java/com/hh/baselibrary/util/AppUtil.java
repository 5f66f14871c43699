/*
 * Holds one fixed URI string behind a single-instance enum accessor.
 */
package com.hh.baselibrary.util;

public enum AppUtil {
    INSTANCE;

    //赞赏链接（占位）
    private static final String QRCODE_ALIPAY_URI = "https://example.com/alipay";

    public String getQrcodeAliPayUri() {
        return QRCODE_ALIPAY_URI;
    }
}
