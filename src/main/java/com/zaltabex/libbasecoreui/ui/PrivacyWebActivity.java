/*
 * Passes the protocol type to the page as the name of its enum constant. onCreate turns that name
 * back into the constant and uses its title and page fields for the title bar and the asset path.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils.ProtocolType;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/**
 * Shows one protocol page (a local HTML page in assets/protocol).
 */
public class PrivacyWebActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "protocol_type";

    public static void start(Context context, ProtocolType type) {
        // The constant's name is stored so that valueOf can restore the same constant.
        Intent intent = new Intent(context, PrivacyWebActivity.class).putExtra(EXTRA_TYPE, type.name());
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, because there is no
        // calling task to join.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_privacy_web);
        // The extra must hold a constant's name, as start writes it. A null or unknown name makes
        // valueOf throw.
        ProtocolType type = ProtocolType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        initTitleBar(type.title);
        WebView web = findViewById(R.id.web_protocol);
        web.loadUrl("file:///android_asset/protocol/" + type.page);
    }
}
