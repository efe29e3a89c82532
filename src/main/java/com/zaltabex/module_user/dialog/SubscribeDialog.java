package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zaltabex.module_user.R;

/**
 * 订阅须知: the auto-renew terms of the subscription goods and how to cancel them.
 */
public class SubscribeDialog extends Dialog {

    public SubscribeDialog(@NonNull Context context) {
        super(context, R.style.ResultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscribe);
        findViewById(R.id.btnKnow).setOnClickListener(v -> dismiss());
    }
}
