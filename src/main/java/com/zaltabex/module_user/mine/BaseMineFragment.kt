/*
 * Backs a user profile screen: its to* methods open other screens by router path or by starting an
 * activity, while the fragment-scoped UserMineViewModel supplies state. The view model refreshes
 * on every resume and on five account events received through EventBus, whose registration follows
 * the view's lifetime. Clearing cache goes through a confirm dialog, then a loading dialog that
 * stays up until isLoading emits true.
 */
package com.zaltabex.module_user.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.sy.module_permission_center_hmy.ThirdManifestActivity
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("ProtectedInFinal")
open class BaseMineFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation and subclasses share
     * the same instance.
     */
    val viewModel by viewModels<UserMineViewModel>()
    /**
     * Keeps the last tip dialog so it can be dismissed before a new one replaces it.
     */
    private var commonTipsDialog: CommonTipsDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so events are only delivered while a view
        // exists.
        EventBus.getDefault().register(this)
        // 监听 Loading 的状态
        viewLifecycleOwner.lifecycleScope.launch {
            // isLoading has no replay, so a value emitted while this collector is stopped is lost
            // and the loading dialog stays up. The collector ends with the view.
            viewModel.isLoading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    // Only true closes the loading dialog; fakeLoading is the only shown emitter,
                    // and it always sends true.
                    if (it) {
                        hideLoadingDialog()
                    }
                }
        }
    }

    fun toUserInfoContainer() {
        // The login screen opens only for a user who is logged out and has LOGIN_OUT stored; a
        // logged-out user without that flag still reaches the info screen.
        if (!UserInfoUtils.getInstance().isLogin() && MmkvUtils.get("LOGIN_OUT", false)) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
        } else {
            ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation()
        }
    }

    fun toVipContainer() {
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
    }

    fun toComment() {
        PublicFunction.goComment(context)
    }

    fun toUserFeedBack() {
        // Stores the red-dot click before leaving, which hides the dot until the version code
        // rises.
        viewModel.saveDot()
        JumpActivityUtils.goNormalActivity(context, FeedbackPrevActivity::class.java)
    }

    fun toClearCache() {
        showCommTipDialog()
    }

    fun toAboutUs() {
        JumpActivityUtils.goAboutUsActivity(requireContext())
    }

    fun toContactServer() {
        CustomerServiceActivity.start(requireContext())
    }

    /**
     * 跳转到隐私权限设置页
     */
    fun toAllAgreement() {
        ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
    }


    /**
     * 跳转到举报反馈页面
     */
    fun toReportFeedBack() {
        JumpActivityUtils.goNormalActivity(requireContext(), ReportFeedbackActivity::class.java)
    }


    /**
     * 跳转到个人信息收集清单
     */
    fun toInfoCollectList() {
        PersonInfoCollectionListActivity.start(requireContext())
    }

    /**
     * 跳转到第三方SDK清单
     */
    fun toThirdSdkList() {
        ThirdManifestActivity.start(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed elsewhere while the fragment was away are read
        // again.
        viewModel.refreshInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收用户状态变化事件并刷新信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusEntity: EventEntity) {
        // Each of these five codes triggers the same full refresh; any other code is ignored.
        if (eventBusEntity.code == EventBusConstants.REGISTER_SUCCESS) {
            // 注册成功
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.LOGIN_SUCCESS) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.LOGIN_OUT) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.DELETE_USER) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.UPDATE_USER_INFO) {
            viewModel.refreshInfo()
        }
    }

    private fun showCommTipDialog() {
        // Dismisses any earlier dialog first, so repeated taps leave only one dialog on screen.
        hideCommTipDialog()
        commonTipsDialog = CommonTipsDialog(requireContext(), "你确定要清除缓存吗？")
        commonTipsDialog?.apply {
            setCancelListener {
                hideCommTipDialog()
            }
            setConfirmListener {
                hideCommTipDialog()
                // The isLoading collector closes this dialog when fakeLoading emits true about
                // 1500 ms later.
                showLoadingDialog()
                viewModel.fakeLoading()
            }
            show()
        }
    }

    private fun hideCommTipDialog() {
        // Dismisses but keeps the reference; the next showCommTipDialog replaces it.
        commonTipsDialog?.dismiss()
    }
}
