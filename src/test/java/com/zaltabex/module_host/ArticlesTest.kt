package com.zaltabex.module_host

import com.zaltabex.latestToast
import com.zaltabex.waitUntil
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_host.Host.tap
import com.zaltabex.module_host.activity.MoreWzActivity
import com.zaltabex.module_host.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandIns

/** The more-articles list opens the article reader. */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    @Before
    fun setUp() = Host.setUp()

    @Test
    fun articleListOpensTheReader() {
        Host.vip()
        val activity = Robolectric.buildActivity(MoreWzActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_kc)
        // The list loads asynchronously, so the test waits for the adapter instead of idling for a
        // fixed time.
        waitUntil { list.adapter != null }
        assertEquals(8, list.adapter!!.itemCount)
        list.tap(6)
        // follow builds the activity from the intent that the tap started.
        val reader = Host.follow(WebActivity::class.java)
        assertEquals("去韩国旅游必会的点餐句子", reader.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("http://video.api.example/article/6.html",
            shadowOf(reader.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        reader.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(true, reader.isFinishing)
    }

    @Test
    fun articleServiceDownSaysSo() {
        // With the endpoint removed, the list request fails.
        StandIns.unregister("/api/v1/article")
        val activity = Robolectric.buildActivity(MoreWzActivity::class.java).setup().get()
        waitUntil { latestToast() != null }
        assertEquals("请求错误", latestToast())
        // A failed load leaves the list without an adapter.
        assertNull(activity.findViewById<RecyclerView>(R.id.rv_kc).adapter)
    }
}
