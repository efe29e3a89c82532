package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The switch config. No config service is reached from this build: each value is read from
 * MmkvUtils under its key and falls back to its default.
 */
public class SwitchKeyUtils {

    public static final String KEY_PAY_STATUS = "switch_pay_status";
    public static final String KEY_PAY_CHANNEL_TYPE = "switch_pay_channel_type";
    public static final String KEY_WECHAT_PAY_TYPE = "switch_wechat_pay_type";
    public static final String KEY_FREE_USE_COUNT = "switch_free_use_count";

    /** Whether the pay system (VIP) is on. */
    public static boolean getPayStatus() {
        return MmkvUtils.get(KEY_PAY_STATUS, true);
    }

    /** 1 both channels, 2 WeChat only, 3 Alipay only. */
    public static int getPayChannelType() {
        return MmkvUtils.get(KEY_PAY_CHANNEL_TYPE, 1);
    }

    /** 2 shows WeChat pay whatever the WeChat config. */
    public static int getWechatPayType() {
        return MmkvUtils.get(KEY_WECHAT_PAY_TYPE, 1);
    }

    /** How many times a non-VIP user may use each gated feature. */
    public static int getFreeUseCount() {
        return MmkvUtils.get(KEY_FREE_USE_COUNT, 3);
    }
}
