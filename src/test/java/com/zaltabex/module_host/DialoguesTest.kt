/*
 * Follows one dialogue topic from its list to its flashcards. HomeTalkActivity opens with a title
 * extra naming the category and lists six dialogues with Chinese, Korean and romanised text.
 * Collecting a dialogue writes it to the dialogue table. Tapping row 4 starts
 * HomeLearnTalkActivity at the same position. Its next and previous buttons move the ViewPager2,
 * its play button starts that dialogue's audio, and pausing and resuming the controller resets the
 * play controls.
 */
package com.zaltabex.module_host

import com.zaltabex.latestToast
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zaltabex.module_host.Host.row
import com.zaltabex.module_host.Host.tap
import com.zaltabex.module_host.activity.HomeLearnTalkActivity
import com.zaltabex.module_host.activity.HomeTalkActivity
import com.zaltabex.module_host.db.MyDateBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A dialogue topic's list and its flashcards. */
@RunWith(RobolectricTestRunner::class)
class DialoguesTest {
    @Before
    fun setUp() = Host.setUp()

    @Test
    fun topicListCollectsAndFlashcardsPagePlayAndCollect() {
        // The title extra chooses which category the list shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeTalkActivity::class.java).putExtra("title", "旅游对话")
        val list = Robolectric.buildActivity(HomeTalkActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_talk_activity)
        Host.idle()
        assertEquals(6, rows.adapter!!.itemCount)
        val row = rows.row(1)
        assertEquals("这个多少钱？", row.findViewById<TextView>(R.id.tv_ch_str_talk).text.toString())
        assertEquals("이거 얼마예요?", row.findViewById<TextView>(R.id.tv_kor_str_talk).text.toString())
        assertEquals("igeo eolmayeyo?", row.findViewById<TextView>(R.id.tv_en_str_talk).text.toString())
        row.findViewById<View>(R.id.iv_collect_talk).performClick()
        // Collecting writes straight to the database, and the query runs with no idle in between.
        assertEquals(listOf("这个多少钱？"), MyDateBase.getInstance().dialogueDao.queryForCollect().map { it.text })

        rows.tap(4)
        // followed keeps the controller so the screen can be paused and resumed at the end.
        val controller = Host.followed(HomeLearnTalkActivity::class.java)
        val cards = controller.get()
        val pager = cards.findViewById<ViewPager2>(R.id.vp_lear_word)
        // ViewPager2 keeps its pages in an inner RecyclerView, which is the way to reach a page's
        // views.
        val pages = pager.getChildAt(0) as RecyclerView
        Host.idle()
        // Opening from row 4 lands the pager on page 4.
        assertEquals(4, pager.currentItem)
        assertEquals("可以刷卡吗？", pages.row(4).findViewById<TextView>(R.id.tv_zhongwen_learn).text.toString())
        // From page 4 of six, the first tap reaches the last page, 5, and the second finds no next
        // page and shows a toast instead.
        cards.findViewById<View>(R.id.iv_next_learn_word).performClick()
        cards.findViewById<View>(R.id.iv_next_learn_word).performClick()
        Host.idle()
        assertEquals(5, pager.currentItem)
        assertEquals("已经到底啦~", latestToast())
        cards.findViewById<View>(R.id.iv_pre_learn_word).performClick()
        Host.idle()
        assertEquals(4, pager.currentItem)

        // Page 4 shows the category's entry at index 4, so this is the pronunciation expected to
        // play.
        val bean = MyDateBase.getInstance().dialogueDao.queryForCategory("旅游对话")[4]
        cards.findViewById<View>(R.id.iv_play_learn_word).performClick()
        Host.idle()
        assertTrue(Host.playing(bean.pronunciation))
        pages.row(4).findViewById<View>(R.id.iv_collect).performClick()
        // The dialogue collected from the list plus this one make two.
        assertEquals(2, MyDateBase.getInstance().dialogueDao.queryForCollect().size)

        // leaving the screen stops the sound: back on it, play is offered again
        controller.pause().resume()
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.iv_play_learn_word).visibility)
        assertEquals(View.INVISIBLE, cards.findViewById<View>(R.id.iv_pause_learn_word).visibility)
    }
}
