package com.zaltabex.module_home.model

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2

/**
 * The view model of the study-tab screens; they keep their state themselves.
 */
class HomePageModel : BaseViewModel2()
