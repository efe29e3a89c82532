/*
 * Lists the app's runtime permissions, each with whether it is granted now, and sends any tap to
 * the system's details page for the app. ListScreenActivity shows title() and items() and routes
 * taps to onItemClick(). Each row of PERMISSIONS feeds both the permission check and the label.
 */
package com.sy.module_permission_center_hmy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私设置: the permissions the app uses and whether each is granted; a tap opens the system's
 * settings of the app, where they are changed.
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
public class PrivacySettingActivity extends ListScreenActivity {
    /**
     * Each row is {permission name, label}: index 0 goes to checkSelfPermission, index 1 is shown.
     */
    private static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA, "相机（拍照翻译）"},
            {Manifest.permission.RECORD_AUDIO, "麦克风（语音翻译）"},
    };

    @Override
    protected String title() {
        return "隐私设置";
    }

    @Override
    protected List<String> items() {
        List<String> items = new ArrayList<>();
        for (String[] permission : PERMISSIONS) {
            // The grant is read when items() runs, so a row's label stays as built until the list
            // is built again.
            boolean granted = checkSelfPermission(permission[0]) == PackageManager.PERMISSION_GRANTED;
            items.add(permission[1] + "：" + (granted ? "已开启" : "未开启"));
        }
        return items;
    }

    @Override
    protected void onItemClick(int position) {
        // The position is ignored: every row leads to the same screen, since permissions are
        // changed only in system settings.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
    }
}
