/*
 * render() builds a local gray-on-yellow label naming the code id; no ad is fetched.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for one native express ad (see TTAdSdk): render() makes its plain view. */
public class TTNativeExpressAd {
    private final Context context;
    private final String codeId;
    private TextView view;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void render() {
        view = new TextView(context);
        view.setText("广告 " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.parseColor("#FFF3C4"));
    }

    public View getExpressAdView() {
        return view;
    }
}
