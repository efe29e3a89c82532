/*
 * A non-cancelable spinner dialog. show() and hide() let each screen keep one instance in a field
 * and reuse it.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner that showLoadingDialog() puts over a screen.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back and outside taps do not close it; only hide() does.
        setCancelable(false);
    }

    /**
     * Creates a dialog only when none is passed. The caller stores the result so the next call
     * reuses it.
     */
    public static LoadingDialog show(Context context, LoadingDialog dialog) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Null or already-hidden dialogs are ignored.
     */
    public static void hide(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
