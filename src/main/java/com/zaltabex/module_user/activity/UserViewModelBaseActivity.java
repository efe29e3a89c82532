package com.zaltabex.module_user.activity;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;

/**
 * Base of the user module's screens that are driven by a view model.
 */
public abstract class UserViewModelBaseActivity extends BaseActivity {

    public abstract BaseViewModel setBaseViewModel();
}
