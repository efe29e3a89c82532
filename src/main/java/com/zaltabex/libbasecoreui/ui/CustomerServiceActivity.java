/*
 * Shows a static customer-service page. start goes through JumpActivityUtils, which adds a
 * new-task flag when the context is not an activity. onCreate only sets the layout and title bar.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.os.Bundle;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;

/**
 * 联系客服: how to reach customer service.
 */
public class CustomerServiceActivity extends BaseActivity {

    /**
     * Any Context works here, including the application.
     */
    public static void start(Context context) {
        JumpActivityUtils.goNormalActivity(context, CustomerServiceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_customer_service);
        initTitleBar("联系客服");
    }
}
