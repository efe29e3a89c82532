/*
 * A fixed, read-only list of the personal data collected, with the moment and reason for each. It
 * is shown by ListScreenActivity and opened through start().
 */
package com.sy.module_permission_center_hmy.collectlist;

import android.content.Context;
import android.content.Intent;

import com.sy.module_permission_center_hmy.ListScreenActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 个人信息收集清单: what personal information the app collects, when and why.
 */
public class PersonInfoCollectionListActivity extends ListScreenActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonInfoCollectionListActivity.class));
    }

    @Override
    protected String title() {
        return "个人信息收集清单";
    }

    @Override
    protected List<String> items() {
        // Each entry holds two lines joined by \n: the data collected, then when and why.
        return Arrays.asList(
                "账号信息：用户名、用户ID\n场景：登录后，用于账号与会员管理",
                "设备信息：设备品牌、型号、系统版本\n场景：启动时，用于广告与渠道统计",
                "相机：拍摄的图片\n场景：拍照翻译时，仅在使用中",
                "麦克风：录制的语音\n场景：语音翻译时，仅在使用中",
                "翻译内容：输入的文字与翻译结果\n场景：翻译时，历史记录只保存在本机",
                "订单信息：订单号、支付渠道\n场景：开通会员时");
    }
}
