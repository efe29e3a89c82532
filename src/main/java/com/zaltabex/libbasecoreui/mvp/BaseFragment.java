/*
 * A fragment base holding one reusable loading dialog per fragment.
 */
package com.zaltabex.libbasecoreui.mvp;

import androidx.fragment.app.Fragment;

import com.zaltabex.libbasecoreui.dialog.LoadingDialog;

public class BaseFragment extends Fragment {

    private LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        // requireContext() throws if the fragment is not attached.
        loadingDialog = LoadingDialog.show(requireContext(), loadingDialog);
    }

    public void hideLoadingDialog() {
        LoadingDialog.hide(loadingDialog);
    }
}
