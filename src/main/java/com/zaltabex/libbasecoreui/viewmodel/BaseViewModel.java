package com.zaltabex.libbasecoreui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view-model base of the screens built on the mvp classes.
 */
public class BaseViewModel extends ViewModel {
}
