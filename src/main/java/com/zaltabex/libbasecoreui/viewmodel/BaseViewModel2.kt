package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view-model base of BaseViewModelActivity2 and BaseViewModelFragment2.
 */
open class BaseViewModel2 : ViewModel()
