package com.example.module_yd_translate

import com.zaltabex.idle
import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zaltabex.module_host.MyHomeActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.module_yd_translate.db.TransDatabase
import com.example.module_yd_translate.ui.adapter.LangAdapter
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.example.module_yd_translate.ui.fragment.TranslateIndexFragment
import com.zaltabex.libbasecoreui.user.UserInfo
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.Host

/** What the translate tests share: the host set up, screens opened, waits and taps. */
object TransTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    val app get() = RuntimeEnvironment.getApplication()

    fun setUp() {
        Host.setUp()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        // a fresh database for each test
        TransDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.let {
            (it.get(null) as TransDatabase?)?.close()
            it.set(null, null)
        }
        // the free-use gate stays in force; the tests use it as a VIP
        UserInfoUtils.getInstance().saveUserInfo(UserInfoEntity().apply { userInfo = UserInfo().apply { is_vip = 1 } })
    }

    fun tearDown() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        System.clearProperty("youdao.appSecret")
    }

    /** The app started from its launcher, on its first tab: the translate page. */
    fun homeTab(): TranslateIndexFragment {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val home = open(MyHomeActivity::class.java, main)
        shadowOf(home).clearNextStartedActivities()
        return home.supportFragmentManager.fragments.filterIsInstance<TranslateIndexFragment>().single()
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** The screen made anew by the system (turned, say), as its controller does it. */
    fun <A : Activity> recreate(activity: A): A {
        @Suppress("UNCHECKED_CAST")
        val controller = controllers.single { it.get() === activity } as ActivityController<A>
        controller.recreate()
        idle()
        return controller.get()
    }

    /** The Intent as the system keeps it for a process that died: written out and read back. */
    fun reborn(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** The static fields a process death empties. */
    fun forget(type: Class<*>, field: String) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    /** Opens the activity that `from` started last, as the system would. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("started: $intent", intent?.component?.className == type.name)
        return open(type, intent)
    }

    fun tap(view: View) {
        assertTrue("not shown: $view", view.isShown)
        view.performClick()
        idle()
    }

    /** Taps the row of a list (laid out first). */
    fun tapRow(rv: RecyclerView, position: Int, child: (View) -> View = { it }) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        tap(child(rv.findViewHolderForAdapterPosition(position)!!.itemView))
    }

    fun rowCount(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    fun clipboard(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The language list of a pick dialog, and its languages. */
    fun langs(pick: LanguagePickDialog): RecyclerView = pick.requireView().findViewById(R.id.rvLang)

    fun langList(pick: LanguagePickDialog) = (langs(pick).adapter as LangAdapter).list

    /** The shown dialog fragment of the given type. */
    inline fun <reified D : DialogFragment> dialog(host: FragmentActivity): D =
        (host.supportFragmentManager.fragments + host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<D>().last()
}
