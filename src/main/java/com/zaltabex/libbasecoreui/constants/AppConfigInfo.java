/*
 * Build-time constants: pay channel names, WeChat credentials, version and build type.
 */
package com.zaltabex.libbasecoreui.constants;

public class AppConfigInfo {

    /**
     * Channel names as compared against the pay channel strings elsewhere.
     */
    public static final String PAY_CHANNEL_WECHAT = "wechat";
    public static final String PAY_CHANNEL_ZFB = "alipay";

    /** No WeChat app is registered for this build ("xxxx" = unset). */
    public static final String WECHAT_APP_ID = "xxxx";
    public static final String WECHAT_APP_SECRET = "xxxx";

    /**
     * A plain int constant, not read from the package manager.
     */
    public static final int VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TYPE_MARKET = "market";
    public static final boolean APP_DEBUG = false;
}
