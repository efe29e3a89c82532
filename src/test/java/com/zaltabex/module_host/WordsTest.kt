/*
 * Exercises the word-learning screens through their views and the word database. The 50-word entry
 * opens a flashcard pager whose buttons page, play, collect and loop, and a category list collects
 * words and opens the flashcards at the tapped row. Collect taps are checked by querying the word
 * DAO rather than the views.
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
import com.zaltabex.module_host.activity.HomeBasicWordMoreActivity
import com.zaltabex.module_host.activity.HomeLearnWordActivity
import com.zaltabex.module_host.activity.HomeSettingVoiceActivity
import com.zaltabex.module_host.activity.HomeWordMoreActivity
import com.zaltabex.module_host.db.MyDateBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 50-word screen, a word list and the flashcards with their settings popup. */
@RunWith(RobolectricTestRunner::class)
class WordsTest {
    @Before
    fun setUp() = Host.setUp()

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as its first child; a page not yet
     * laid out has no view holder, so the !! fails for positions the pager has not created.
     */
    private fun ViewPager2.page(position: Int) =
        (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun fiftyWordsFlashcardsPagePlayCollectAndLoop() {
        val entry = Robolectric.buildActivity(HomeWordMoreActivity::class.java).setup().get()
        entry.findViewById<View>(R.id.btn_learn_word_50).performClick()
        // The controller, not just the activity, is kept so the test can pause and resume the
        // screen at the end.
        val controller = Host.followed(HomeLearnWordActivity::class.java)
        val cards = controller.get()
        val pager = cards.findViewById<ViewPager2>(R.id.vp_lear_word)
        Host.idle()
        assertEquals(50, pager.adapter!!.itemCount)
        assertEquals("50", pager.page(0).findViewById<TextView>(R.id.tv_num_all).text.toString())

        cards.findViewById<View>(R.id.iv_next_learn_word).performClick()
        Host.idle()
        assertEquals(1, pager.currentItem)
        cards.findViewById<View>(R.id.iv_pre_learn_word).performClick()
        // Two steps back from page 1: the first reaches page 0, the second has nothing before it
        // and must leave the pager at 0 and raise the toast checked below.
        cards.findViewById<View>(R.id.iv_pre_learn_word).performClick()
        Host.idle()
        assertEquals(0, pager.currentItem)
        assertEquals("前方没有东西啦~", latestToast())

        // The card's displayed text is matched back to its database row so the test knows which
        // pronunciation the play button should start.
        val word = pager.page(0).findViewById<TextView>(R.id.tv_zhongwen_learn).text.toString()
        val bean = MyDateBase.getInstance().wordDao.queryForCategory("精选必备50词").first { it.text == word }
        cards.findViewById<View>(R.id.iv_play_learn_word).performClick()
        Host.idle()
        assertTrue(Host.playing(bean.pronunciation))
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.iv_pause_learn_word).visibility)

        pager.page(0).findViewById<View>(R.id.iv_collect).performClick()
        assertEquals(1, MyDateBase.getInstance().wordDao.queryForCollect().single { it.id == bean.id }.isCollect)

        cards.findViewById<View>(R.id.iv_sz_learn_word).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.tv_loop_setting).performClick()
        assertEquals("开启循环播放", latestToast())
        // The loop setting takes effect on the next play: stopping and playing again makes a new
        // player, and the last one created must loop.
        cards.findViewById<View>(R.id.iv_pause_learn_word).performClick()
        cards.findViewById<View>(R.id.iv_play_learn_word).performClick()
        Host.idle()
        assertTrue(Host.players.last().isLooping)
        // The popup is still usable after the loop toggle; its voice entry starts the voice
        // settings screen.
        popup.findViewById<View>(R.id.tv_voice_setting).performClick()
        assertEquals(HomeSettingVoiceActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        // leaving the screen stops the sound: back on it, play is offered again
        controller.pause().resume()
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.iv_play_learn_word).visibility)
        assertEquals(View.INVISIBLE, cards.findViewById<View>(R.id.iv_pause_learn_word).visibility)
    }

    @Test
    fun wordListCollectsAndOpensFlashcardsAtTheTappedWord() {
        // The title extra picks which word category the list loads; this one has 15 words.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeBasicWordMoreActivity::class.java)
            .putExtra("title", "旅游必备词汇")
        val list = Robolectric.buildActivity(HomeBasicWordMoreActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_basic_word_more)
        Host.idle()
        assertEquals(15, rows.adapter!!.itemCount)
        assertEquals("护照", rows.row(1).findViewById<TextView>(R.id.item_tv_ch_basic_word_more).text.toString())
        assertEquals("여권", rows.row(1).findViewById<TextView>(R.id.item_tv_kor_basic_word_more).text.toString())

        val collect = rows.row(1).findViewById<View>(R.id.item_iv_collect_basic_word_more)
        // Collecting is a toggle on the same icon: the first click stores the word as the only
        // collected one, the second removes it again.
        collect.performClick()
        assertEquals(listOf("护照"), MyDateBase.getInstance().wordDao.queryForCollect().map { it.text })
        collect.performClick()
        assertTrue(MyDateBase.getInstance().wordDao.queryForCollect().isEmpty())

        // Tapping row 3 must open the flashcards positioned on that same index, so list order and
        // pager order agree.
        rows.tap(3)
        val cards = Host.follow(HomeLearnWordActivity::class.java)
        val pager = cards.findViewById<ViewPager2>(R.id.vp_lear_word)
        Host.idle()
        assertEquals(3, pager.currentItem)
        assertEquals("地铁", pager.page(3).findViewById<TextView>(R.id.tv_zhongwen_learn).text.toString())
    }
}
