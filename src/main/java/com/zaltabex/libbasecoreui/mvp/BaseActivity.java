package com.zaltabex.libbasecoreui.mvp;

import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.dialog.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * The app-update check. There is no update service for this build, so nothing is checked.
     */
    protected void checkAppUpdate() {
    }

    /** Fills the included base_title_bar: the title, and back closes the page. */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
        findViewById(R.id.tv_base_back).setOnClickListener(v -> finish());
    }

    public void showLoadingDialog() {
        loadingDialog = LoadingDialog.show(this, loadingDialog);
    }

    public void hideLoadingDialog() {
        LoadingDialog.hide(loadingDialog);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
