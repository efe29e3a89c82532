package com.zaltabex.module_host

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper.getMainLooper
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.user.UserInfo
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_host.db.MyDateBase
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.ArticleService
import java.time.Duration

/** The host's part for the study tests: fresh word.db, the article/audio stand-in, the speaker. */
object Host {
    val players = mutableListOf<MediaPlayer>()

    fun setUp() {
        // Room's singleton outlives a test in the sandbox; each test copies korean.db anew.
        MyDateBase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        ArticleService.start()
        players.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    /** Signs in a VIP user, by test code only. */
    fun vip() = UserInfoUtils.getInstance().saveUserInfo(UserInfoEntity().apply {
        userInfo = UserInfo().apply { user_name = "测试用户"; share_id = "10086"; is_vip = 1 }
    })

    fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the activity the last tap asked for. */
    fun <T : Activity> follow(type: Class<T>): T = followed(type).get()

    /** The same, with its controller, to leave the screen and come back. */
    fun <T : Activity> followed(type: Class<T>): ActivityController<T> {
        val intent = nextStarted()
        assertNotNull(intent)
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun playing(url: String) = players.any {
        shadowOf(it).dataSource == DataSource.toDataSource(url) && shadowOf(it).state == ShadowMediaPlayer.State.STARTED
    }

    fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
}
