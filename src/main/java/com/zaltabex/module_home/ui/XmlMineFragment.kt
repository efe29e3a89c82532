/*
 * Shows the user's "mine" screen from an XML layout: it inflates the binding, sends each row's
 * clicks to a navigation method of BaseMineFragment, and redraws the views from each new
 * viewModel.userUiState. The binding must be inflated in onCreateView before onViewCreated wires
 * listeners and starts collecting. Every view access goes through binding?., so work done while it
 * is null is skipped.
 */
package com.zaltabex.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_user.R
import com.zaltabex.module_user.databinding.FragmentUserMineBinding
import com.zaltabex.module_user.mine.BaseMineFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class XmlMineFragment : BaseMineFragment() {
    /**
     * Holds the inflated layout; it stays null until onCreateView assigns it.
     */
    private var binding: FragmentUserMineBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned root view to container
        // itself.
        binding = FragmentUserMineBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Each row calls exactly one base-class method, so what a row does is changed in
            // BaseMineFragment, not here.
            userInfoContainer.setOnFastClickListener {
                toUserInfoContainer()
            }
            stVipContainer.setOnFastClickListener {
                toVipContainer()
            }
            stToComment.setOnFastClickListener {
                toComment()
            }
            stUserFeedBack.setOnFastClickListener {
                toUserFeedBack()
            }
            stClearCache.setOnFastClickListener {
                toClearCache()
            }
            stAboutUs.setOnFastClickListener {
                toAboutUs()
            }
            stContactServer.setOnFastClickListener {
                toContactServer()
            }
            stAllAgreement.setOnFastClickListener {
                toAllAgreement()
            }
            stReportFeedBack.setOnFastClickListener {
                toReportFeedBack()
            }
            stInfoCollectList.setOnFastClickListener {
                toInfoCollectList()
            }
            stThirdSdkList.setOnFastClickListener {
                toThirdSdkList()
            }
        }
        // flowWithLifecycle collects only while the view is at least STARTED, so each return
        // to STARTED collects the state again and redraws the screen; a destroyed view stops it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userUiState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest { mineUIState ->
                binding?.apply {
                    // payStatus controls three views together: true shows the membership card, VIP
                    // badge and user info row; false sets all three to GONE, so they also take no
                    // layout space.
                    stVipContainer.visibility = if (mineUIState.payStatus) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivUserVipStatus.visibility = if (mineUIState.payStatus) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    userInfoContainer.visibility = if (mineUIState.payStatus) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Glide.with(this) ties the request to this fragment's lifecycle; isLocalHead
                    // true loads the bundled default avatar and ignores headIcon.
                    Glide.with(this@XmlMineFragment)
                        .load(if (mineUIState.isLocalHead) {
                            R.mipmap.icon_default_avatar
                        } else {
                            mineUIState.headIcon
                        })
                        .into(cvUserHead)
                    // The red dot is shown only when mDot is true.
                    vRedDot.visibility = if (!mineUIState.mDot) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // The logged-in name comes from viewModel.userName as read at this emission,
                    // not from the state object; logged-out users see a fixed login/register
                    // prompt.
                    tvUserName.text = if (mineUIState.isLogin) {
                        viewModel.userName
                    } else {
                        "登录/注册"
                    }
                    // Images are chosen by isVip alone, so they are set even when payStatus has
                    // hidden both views, e.g. isVip true with payStatus false sets the 02 images
                    // on GONE views.
                    if (mineUIState.isVip) {
                        ivUserVipStatus.setImageResource(R.mipmap.icon_members_02)
                        stVipContainer.setImageResource(R.mipmap.user_mine_membershipcard_02)
                    } else {
                        ivUserVipStatus.setImageResource(R.mipmap.icon_members_01)
                        stVipContainer.setImageResource(R.mipmap.user_mine_membershipcard_01)
                    }
                }
            }
        }
    }
}
