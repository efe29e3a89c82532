package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The ad switch, read like the other switches from MmkvUtils with its default.
 */
public class SwitchKeyV3Helper {

    public static final String KEY_AD_SWITCH = "switch_ad";

    public static boolean getAdSwitch() {
        return MmkvUtils.get(KEY_AD_SWITCH, true);
    }
}
