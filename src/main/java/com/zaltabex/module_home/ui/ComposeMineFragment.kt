/*
 * Builds a profile screen in Jetpack Compose inside a fragment whose view model and action methods
 * come from BaseMineFragment. onCreateView returns a ComposeView that collects the user UI state
 * and recomposes whenever a new state arrives. When payStatus is true, the top area shows a
 * tappable avatar with a name or login prompt, followed by a membership card; otherwise it
 * reserves 200dp of blank space. A fixed list of feature entries is then drawn as tappable rows,
 * and only the feedback row can carry a red dot.
 */
package com.zaltabex.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zaltabex.module_user.R
import com.zaltabex.module_user.mine.BaseMineFragment

class ComposeMineFragment : BaseMineFragment() {

    /**
     * Built once per fragment instance. The bound references such as ::toComment capture this
     * fragment, so a row's click runs the method on this instance. List order is the on-screen row
     * order, and since no entry sets an icon, every row uses the default icon.
     */
    private val mineFeatures = listOf(
        MineFeature(
            title = "给个好评",
            onClick = ::toComment,
        ),
        MineFeature(
            title = "意见反馈",
            onClick = ::toUserFeedBack,
        ),
        MineFeature(
            title = "清理缓存",
            onClick = ::toClearCache,
        ),
        MineFeature(
            title = "关于我们",
            onClick = ::toAboutUs,
        ),
        MineFeature(
            title = "联系客服",
            onClick = ::toContactServer,
        ),
        MineFeature(
            title = "隐私设置",
            onClick = ::toAllAgreement,
        ),
        MineFeature(
            title = "举报反馈",
            onClick = ::toReportFeedBack,
        ),
        MineFeature(
            title = "个人信息收集清单",
            onClick = ::toInfoCollectList,
        ),
        MineFeature(
            title = "第三方共享清单",
            onClick = ::toThirdSdkList,
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Collects with the fragment's lifecycle rather than the view lifecycle. Reading
            // through the delegate means any new state recomposes this content.
            val userUiState by viewModel.userUiState.collectAsStateWithLifecycle(lifecycle)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // payStatus alone decides whether the avatar header and membership card are shown
                // at all.
                if (userUiState.payStatus) {
                    // indication = null removes the press ripple. The remembered interaction
                    // source stays the same across recompositions.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, bottom = 20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = ::toUserInfoContainer,
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AsyncImage(
                            model = if (userUiState.isLocalHead) {
                                R.mipmap.icon_default_avatar
                            } else {
                                userUiState.headIcon
                            },
                            contentDescription = null,
                        )

                        Text(if (userUiState.isLogin) viewModel.userName else "登录/注册")
                    }

                    // isVip switches between the two card images. Tapping either card calls
                    // toVipContainer.
                    AsyncImage(
                        model = if (userUiState.isVip) {
                            R.mipmap.user_mine_membershipcard_02
                        } else {
                            R.mipmap.user_mine_membershipcard_01
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                toVipContainer()
                            }
                    )
                } else {
                    // 占位
                    Spacer(modifier = Modifier.height(200.dp))
                }

                mineFeatures.forEach {
                    // The match is by exact title text, so changing the title in mineFeatures
                    // without changing it here would lose the dot. For example, with mDot true
                    // only the feedback row draws the dot, and every other row falls back to
                    // false.
                    if (it.title == "意见反馈") {
                        MineFeatureWidget(it, userUiState.mDot)
                    } else {
                        MineFeatureWidget(it)
                    }
                }
            }
        }
    }

    @Composable
    fun MineFeatureWidget(mine: MineFeature, mDot: Boolean = false) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = mine.onClick,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            AsyncImage(model = mine.icon, contentDescription = null)
            Text(mine.title)
            // A 4dp spacer with a 50-percent rounded red background is drawn as a small circle
            // after the title.
            if (mDot) {
                Spacer(
                    modifier = Modifier
                        .size(4.dp)
                        .background(Color.Red, RoundedCornerShape(percent = 50))
                )
            }
        }
    }

    /**
     * The defaults are the feedback icon, an empty title and a click handler that does nothing, so
     * an entry given only a title still renders and is safe to tap.
     */
    data class MineFeature(
        val icon: Int = R.mipmap.user_icon_feedback,
        val title: String = "",
        val onClick: () -> Unit = {},
    )
}
