/*
 * Static helpers shared by the modules. One gates a feature: VIPs pass; everyone else spends a
 * stored per-position counter up to the configured free count, then sees a dialog leading to the
 * open-VIP route. The other opens the market listing.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class PublicFunction {

    /**
     * One counter per position: position 2 is stored under free_used_2.
     */
    private static final String KEY_USED_PREFIX = "free_used_";

    /**
     * The free-use/VIP gate of a feature. A VIP passes. Anyone else has
     * SwitchKeyUtils.getFreeUseCount() uses per position, counted and kept; past them the VIP
     * prompt shows (when showDialog) and the answer is false.
     */
    public static boolean checkCanUsedByPosition(int position, boolean showDialog) {
        if (UserInfoUtils.getInstance().isVip()) {
            return true;
        }
        // Every true answer for a non-VIP spends one use, so calling this only to check also
        // consumes. Example: with a free count of 3, counts 0, 1 and 2 pass and rise to 3. The
        // fourth call returns false.
        String key = KEY_USED_PREFIX + position;
        int used = MmkvUtils.get(key, 0);
        if (used < SwitchKeyUtils.getFreeUseCount()) {
            MmkvUtils.save(key, used + 1);
            return true;
        }
        // With showDialog false the caller gets false and must handle the refusal itself.
        if (showDialog) {
            showVipDialog();
        }
        return false;
    }

    /**
     * Shown on the top activity. With none, nothing is shown.
     */
    private static void showVipDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        CommonTipsDialog dialog = new CommonTipsDialog(activity, "免费次数已用完，开通会员即可无限使用");
        // Neither button dismisses on its own, so each listener dismisses explicitly.
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            // Navigating from the activity starts the VIP page in its task.
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation(activity);
        });
        dialog.show();
    }

    /**
     * Opens this app's page in the app market.
     */
    public static void goComment(Context context) {
        if (context == null) {
            // A null context falls back to the application context, which then needs NEW_TASK
            // below.
            context = BaseApplication.getApplication();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
