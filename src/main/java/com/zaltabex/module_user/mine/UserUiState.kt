/*
 * Immutable snapshot of the profile screen, rebuilt by refreshInfo and patched by saveDot.
 */
package com.zaltabex.module_user.mine

data class UserUiState(
    val payStatus: Boolean = true,
    val isVip: Boolean = false,
    val isLogin: Boolean = false,
    val mDot: Boolean = true,
    val isLocalHead: Boolean = true,
    val headIcon: String = "",
)
