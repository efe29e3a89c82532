/*
 * Starts the home screen as the launcher would, by resolving the manifest's main launcher intent.
 * It then checks that the three tab buttons and the pager stay in step both ways, and that the
 * banner ad container fills only when the ad switch is on.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.MyHomeActivity;
import com.zaltabex.module_host.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest's launcher; the three tabs switch by tab and by page. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Fails early if the manifest's launcher is not the home screen; the activity is built with
     * the same launcher intent, and the main looper is idled so posted page and ad work finishes.
     */
    private MyHomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(MyHomeActivity.class.getName(), launcher.activityInfo.name);
        MyHomeActivity activity = Robolectric.buildActivity(MyHomeActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensTranslateTabAndTabsSwitch() {
        MyHomeActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // the routed translate page shows its own layout
        assertTrue(activity.findViewById(com.example.module_yd_translate.R.id.tvContent).isShown());

        ((RadioButton) activity.findViewById(R.id.rb_tab2)).performClick();
        // Each tab click, once the looper is idled, must move the pager to its index, 1 and then
        // 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ((RadioButton) activity.findViewById(R.id.rb_tab3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // Paging directly must check the matching tab, so the two stay in sync the other way.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_tab2)).isChecked());
    }

    @Test
    public void bannerAdShowsOnlyWithTheAdSwitchOn() {
        FrameLayout ad = launch().findViewById(R.id.fl_ad);
        assertTrue(ad.getChildCount() > 0);

        // Each launch builds a new activity, so the switch saved here applies only to the second
        // launch.
        MmkvUtils.save(SwitchKeyV3Helper.KEY_AD_SWITCH, false);
        ad = launch().findViewById(R.id.fl_ad);
        assertEquals(0, ad.getChildCount());
    }
}
