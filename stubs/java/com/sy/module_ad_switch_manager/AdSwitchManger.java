// Stand-in for the ad switch manager of the ad SDK module (not available here). Ads are not rebuilt.
package com.sy.module_ad_switch_manager;

import android.app.Activity;

public class AdSwitchManger {

    /**
     * The "splash eye" is the small window a splash ad shrinks into. This build shows no splash
     * ad, so there is nothing to show.
     */
    public static void showSplashEye(Activity activity) {
    }
}
