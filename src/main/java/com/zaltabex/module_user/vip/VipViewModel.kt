/*
 * Holds the state for choosing a good and a pay channel, exposed as flows. Setting the current
 * good stores it and then recomputes which pay buttons are available, resetting the check flag and
 * the selected channel. The other calls only toggle the check flag, override the channel, or emit
 * a one-off refresh signal.
 */
package com.zaltabex.module_user.vip

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VipViewModel : ViewModel() {
    val currentGood = MutableStateFlow<GoodsEntity?>(null)
    private val _buttonUiState = MutableStateFlow(ButtonUiState())
    val buttonUiState: StateFlow<ButtonUiState> = _buttonUiState.asStateFlow()

    private val _goodsList = MutableStateFlow<List<GoodsEntity>>(emptyList())
    val goodsList: StateFlow<List<GoodsEntity>> = _goodsList.asStateFlow()

    private val _updateInfoEvent = MutableSharedFlow<Any>()
    val updateInfoEvent = _updateInfoEvent.asSharedFlow()

    fun setGoodsList(list: List<GoodsEntity>) = viewModelScope.launch {
        // StateFlow skips equal values, so passing a list equal to the current one notifies no
        // collectors.
        _goodsList.update { list }
    }

    fun setCurrentGood(goodsEntity: GoodsEntity) = viewModelScope.launch {
        currentGood.emit(goodsEntity)
        // This runs in its own coroutine, but it still sees the new good because emit on a
        // MutableStateFlow sets value before returning.
        updateButtonData()
    }

    fun updateButtonData() = viewModelScope.launch {
        var availableZfb = true
        var availableWechat = true
        var availableHfb = false

        // Type 2 leaves only WeChat and type 3 only Zfb; any other value keeps both enabled.
        when (SwitchKeyUtils.getPayChannelType()) {
            2 -> {
                availableZfb = false
                availableWechat = true
            }
            3 -> {
                availableZfb = true
                availableWechat = false
            }
        }

        // WeChat pay is unavailable while the app id or secret is missing or still a "xxxx" placeholder
        if (SwitchKeyUtils.getWechatPayType() != 2 && (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx")
            || AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")
            || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID)
            || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET))
        ) {
            availableWechat = false
        }

        val good = currentGood.value
        // A vip_type above 100, for example 101, overrides the earlier checks: Zfb and Hfb on,
        // WeChat off.
        if (good != null && good.vip_type > 100) {
            availableZfb = true
            availableWechat = false
            availableHfb = true
        }
        // The default channel is WeChat if it is enabled, otherwise Zfb, even when Zfb is disabled
        // too.
        _buttonUiState.update {
            it.copy(
                availableWechat = availableWechat,
                availableZfb = availableZfb,
                availableHfb = availableHfb,
                isCheck = false,
                currentSelectPayChannel = if (availableWechat) AppConfigInfo.PAY_CHANNEL_WECHAT else AppConfigInfo.PAY_CHANNEL_ZFB
            )
        }
    }


    fun updateUserInfo() = viewModelScope.launch {
        // With no replay or buffer, the signal is dropped when nothing is collecting.
        _updateInfoEvent.emit(Unit)
    }


    fun checkCurrentGoods() = viewModelScope.launch {
        _buttonUiState.update {
            it.copy(
                isCheck = !it.isCheck
            )
        }
    }


    /**
     * The channel is stored as given; the availability flags are not consulted.
     */
    fun checkPayChannel(payChannel: String) = viewModelScope.launch {
        _buttonUiState.update {
            it.copy(
                currentSelectPayChannel = payChannel
            )
        }
    }
}
