package com.zaltabex.module_user.vip

/**
 * The pay buttons of a VIP screen: which channels are offered, whether the agreement is ticked
 * and which channel is selected.
 */
data class ButtonUiState(
    val availableWechat: Boolean = true,
    val availableZfb: Boolean = true,
    val availableHfb: Boolean = false,
    val isCheck: Boolean = false,
    val currentSelectPayChannel: String = "",
)
