/*
 * Fills the about page. onCreate sets the layout and title bar, then writes the app's label and
 * its versionName into two text views.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_about_us);
        initTitleBar("关于我们");
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the version stays empty, so the text shows only
            // the "版本 " prefix.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + version);
    }
}
