// Stand-in for the ad-showing helper of the ad SDK module (not available here). Ads are not rebuilt:
// for a non-VIP user with the ad switch on, a plain view labelled as an ad takes the banner's place,
// and a plain dismissible dialog the interstitial's.
package com.sy.module_ad_switch_manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdShowHelper {

    /** Told when an ad shows and when it closes. */
    public interface AdListener {
        void onAdShow();

        void onAdClose();
    }

    public static void showInsertAd(boolean vip, boolean adSwitch, Activity activity, String tag, AdListener listener) {
        if (vip || !adSwitch || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.addView(label(activity, "广告", 240));
        TextView close = label(activity, "关闭", 48);
        close.setTextColor(Color.rgb(47, 107, 255));
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClose();
        });
        dialog.show();
        if (listener != null) listener.onAdShow();
    }

    public static void showBannerAd(boolean vip, boolean adSwitch, Activity activity, FrameLayout container,
                                    String tag, float widthDp, float heightDp, AdListener listener) {
        container.removeAllViews();
        if (vip || !adSwitch) {
            return;
        }
        TextView ad = label(activity, "广告", heightDp);
        ad.setBackgroundColor(Color.rgb(255, 243, 214));
        float density = activity.getResources().getDisplayMetrics().density;
        container.addView(ad, new FrameLayout.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        if (listener != null) listener.onAdShow();
    }

    private static TextView label(Activity activity, String text, float heightDp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.rgb(34, 34, 34));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (heightDp * activity.getResources().getDisplayMetrics().density));
        view.setMinWidth((int) (240 * activity.getResources().getDisplayMetrics().density));
        return view;
    }
}
