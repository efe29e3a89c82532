/*
 * Drives VipViewModel directly with the Billing goods list, checking which pay channels the button
 * state offers for each good and for the WeChat pay type and pay channel type saved through
 * MmkvUtils. Each call is followed by idle before its state is read.
 */
package com.zaltabex.module_user

import com.zaltabex.idle
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.vip.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.billing.Billing

@RunWith(RobolectricTestRunner::class)
class VipViewModelTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own model and goods.
     */
    private val goods = Billing.goodsList()
    private val model = VipViewModel()

    @Test
    fun goodsAndPayChannelRules() {
        model.setGoodsList(goods)
        model.setCurrentGood(goods[1])
        idle()
        assertEquals(goods, model.goodsList.value)
        assertEquals(goods[1], model.currentGood.value)
        // The WeChat app id is still a placeholder: Alipay only.
        var state = model.buttonUiState.value
        assertFalse(state.availableWechat)
        assertTrue(state.availableZfb)
        assertEquals(AppConfigInfo.PAY_CHANNEL_ZFB, state.currentSelectPayChannel)

        // Setting the WeChat pay type to 2 and refreshing makes WeChat available and moves the
        // selection to it.
        MmkvUtils.save(SwitchKeyUtils.KEY_WECHAT_PAY_TYPE, 2)
        model.updateButtonData()
        idle()
        assertTrue(model.buttonUiState.value.availableWechat)
        assertEquals(AppConfigInfo.PAY_CHANNEL_WECHAT, model.buttonUiState.value.currentSelectPayChannel)

        // A subscription: Alipay and the third channel, never WeChat.
        model.setCurrentGood(goods[3])
        idle()
        state = model.buttonUiState.value
        assertTrue(state.availableZfb && state.availableHfb && !state.availableWechat)

        // checkCurrentGoods must leave isCheck true, and picking Alipay explicitly keeps it
        // selected.
        model.checkCurrentGoods()
        model.checkPayChannel(AppConfigInfo.PAY_CHANNEL_ZFB)
        idle()
        assertTrue(model.buttonUiState.value.isCheck)
        assertEquals(AppConfigInfo.PAY_CHANNEL_ZFB, model.buttonUiState.value.currentSelectPayChannel)
    }

    @Test
    fun channelSwitchWechatOnly() {
        MmkvUtils.save(SwitchKeyUtils.KEY_WECHAT_PAY_TYPE, 2)
        // Both values at 2 leave WeChat as the only channel for the first good.
        MmkvUtils.save(SwitchKeyUtils.KEY_PAY_CHANNEL_TYPE, 2)
        model.setCurrentGood(goods[0])
        idle()
        assertTrue(model.buttonUiState.value.availableWechat)
        assertFalse(model.buttonUiState.value.availableZfb)
    }
}
