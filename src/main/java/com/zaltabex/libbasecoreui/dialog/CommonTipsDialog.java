/*
 * A two-button dialog. The constructor sets the layout and message. Callers add listeners per
 * button and must dismiss the dialog themselves.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;

/**
 * A message with cancel and confirm buttons; each button does what its listener says.
 */
public class CommonTipsDialog extends Dialog {

    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CommonTipsDialog(Context context, String msg) {
        super(context);
        // Must come before the findViewById calls, or they find no views.
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tv_tips_content)).setText(msg);
        tvCancel = findViewById(R.id.tv_tips_cancel);
        tvConfirm = findViewById(R.id.tv_tips_confirm);
    }

    /**
     * Without a listener the button does nothing; set listeners before show().
     */
    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
    }
}
