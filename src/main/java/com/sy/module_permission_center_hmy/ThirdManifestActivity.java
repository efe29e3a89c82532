/*
 * A fixed, read-only list of the services that receive data, opened through start() from any
 * Context.
 */
package com.sy.module_permission_center_hmy;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * 第三方共享清单: the outside libraries and services the app shares data with, and what for.
 */
public class ThirdManifestActivity extends ListScreenActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThirdManifestActivity.class));
    }

    @Override
    protected String title() {
        return "第三方共享清单";
    }

    @Override
    protected List<String> items() {
        // Each entry holds three lines joined by \n: the name, its purpose, and the data shared.
        return Arrays.asList(
                "翻译服务\n用途：文本、拍照与语音翻译\n共享信息：待翻译的文字、图片与语音",
                "广告SDK\n用途：展示广告\n共享信息：设备型号、系统版本、网络状态",
                "微信支付SDK\n用途：开通会员时付款\n共享信息：订单信息",
                "支付宝SDK\n用途：开通会员与自动续费时付款\n共享信息：订单信息",
                "应用商店转化统计\n用途：统计开通会员的来源渠道\n共享信息：设备品牌、订单金额");
    }
}
