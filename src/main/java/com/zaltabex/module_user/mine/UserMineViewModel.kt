/*
 * Builds the profile screen state from login, VIP and pay switches plus values stored in MMKV, and
 * publishes it as a StateFlow. refreshInfo rebuilds the whole state on each call, while saveDot
 * only patches the red-dot flag. A separate SharedFlow carries the loading signal that fakeLoading
 * sends after a delay.
 */
package com.zaltabex.module_user.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserMineViewModel : ViewModel() {

    private val _isLoading = MutableSharedFlow<Boolean>()
    val isLoading: SharedFlow<Boolean> = _isLoading.asSharedFlow()

    /**
     * StateFlow skips a value equal to the current one, so a refresh that reads unchanged data
     * does not notify collectors again.
     */
    private val _userUiState = MutableStateFlow(UserUiState())
    val userUiState: StateFlow<UserUiState> = _userUiState.asStateFlow()

    private val LOCAL_AVATAR_KIND: String = "local_avatar_kind"
    private val KEY_RED_DOT_CLICKED = "key_red_dot_clicked"
    private val KEY_LAST_VERSION_CODE = "key_last_app_version_code"

    fun refreshInfo(): Job = viewModelScope.launch {
        val userInfoUtils = UserInfoUtils.getInstance()
        // Because redDotState runs here, a refresh can also write the stored version code and
        // reset the clicked flag.
        _userUiState.emit(
            UserUiState(
                payStatus = SwitchKeyUtils.getPayStatus(),
                isVip = userInfoUtils.isVip(),
                isLogin = userInfoUtils.isLogin(),
                mDot = redDotState(),
                isLocalHead = useLocalHead(),
                headIcon = getHeadIconUrl()
            )
        )
    }

    fun fakeLoading(): Job = viewModelScope.launch {
        delay(1500)
        _isLoading.emit(true)
    }

    fun saveDot(): Job = viewModelScope.launch {
        // 红点点击后，进行保存
        MmkvUtils.save(KEY_RED_DOT_CLICKED, true)
        _userUiState.update {
            it.copy(
                mDot = false
            )
        }
    }

    /**
     * Computed on each access and not part of UserUiState, so collectors are not told when it
     * changes; logged-out users get the login/register label.
     */
    val userName: String get() {
        return if (UserInfoUtils.getInstance().isLogin) {
            val userInfo = UserInfoUtils.getInstance().userInfoEntity.userInfo
            userInfo.user_name
        } else {
            "登录/注册"
        }
    }

    /**
     * 读取本地保存的头像
     */
    private fun getHeadIconUrl(): String {
        return MmkvUtils.get(LOCAL_AVATAR_KIND, "")
    }

    private fun useLocalHead(): Boolean {
        val headIconUrl = getHeadIconUrl()
        // True when the stored avatar is blank or empty, or when the user is logged out with
        // LOGIN_OUT set.
        return ((headIconUrl.isBlank()) || (!UserInfoUtils.getInstance().isLogin && MmkvUtils.get(
            "LOGIN_OUT", false)))
    }

    // 计算红点是否需要展示
    private fun redDotState(): Boolean {
        // Example: the first run reads -1, so with VERSION_CODE 5 the dot shows and 5 is saved;
        // later calls show it until saveDot stores the click; version 6 resets the click and shows
        // it again.
        val lastVersion: Int = MmkvUtils.get(KEY_LAST_VERSION_CODE, -1)
        val isClicked: Boolean = MmkvUtils.get(KEY_RED_DOT_CLICKED, false)

        // 单纯的版本号判断
        if (AppConfigInfo.VERSION_CODE > lastVersion) {
            MmkvUtils.save(KEY_LAST_VERSION_CODE, AppConfigInfo.VERSION_CODE)
            MmkvUtils.save(KEY_RED_DOT_CLICKED, false) // false，要需展示点
        } else if (isClicked) {
            return false
        }
        return true
    }
}
