package start;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with this JVM as the host: the stand-in servers run, the
 * manifest's launcher activity (or -Dactivity=<class>, as `am start -n` would) is created, the main
 * looper runs, the window's visible texts are printed and a PNG screenshot is written under
 * target/screenshots (dialogs and popups drawn over it). -Dtaps="tap:rb_tab2;type:tvContent=你好;
 * text:翻译;wait:2000;back" then acts as a user on the topmost window: tap a view by id name
 * (tap:ivDel#2 for the third shown one), scroll a list (scroll:rclGoods=300,0), a link in a text (link:tvPrivacy#1), tap a point of the screenshot (at:360,300), type into it, tap the view showing a text (text:你好#1 for
 * the second), hold a view
 * down for some ms (hold:tvSayFromLang=2500), allow or deny the permission asked for, pick a
 * picture file in the system's picker (pick:/tmp/a.jpg), let the microphone hear a tone or silence
 * (mic:on, mic:off), set the music volume by the phone's keys (volume:3), wait, press back; an activity the app
 * starts is opened as the system would. Not a test: kept out of the test run (mvn test -Pstart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    private Activity current;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;
    /** The last request the app made to an activity outside it (a picker), to answer. */
    private Intent outside;
    private Toast toast;

    @Test
    public void start() throws Exception {
        Host.setUp();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
            intent = main;
        } else {
            intent = new Intent();
        }
        open(name, intent);
        report("start");
        String taps = System.getProperty("taps", "");
        for (String step : taps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            act(step);
            followStartedActivity();
            report(step);
        }
    }

    private void act(String step) throws Exception {
        String verb = step.substring(0, step.indexOf(':') < 0 ? step.length() : step.indexOf(':'));
        String arg = step.indexOf(':') < 0 ? "" : step.substring(step.indexOf(':') + 1);
        List<View> roots = roots();
        View root = roots.get(roots.size() - 1);
        switch (verb) {
            case "tap":
                byId(roots, arg).performClick();
                break;
            case "type": {
                View view = byId(roots, arg.substring(0, arg.indexOf('=')));
                ((EditText) view).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            }
            case "text": {
                int nth = nth(arg);
                List<View> found = new ArrayList<>();
                for (int i = roots.size() - 1; i >= 0 && found.size() <= nth; i--) {
                    found.clear();
                    byText(roots.get(i), withoutNth(arg), found);
                    onScreenFirst(found);
                }
                if (found.size() <= nth) {
                    throw new IllegalArgumentException("no view shows " + arg);
                }
                View view = found.get(nth);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "hold": {
                View view = byId(roots, arg.substring(0, arg.indexOf('=')));
                long down = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
                run(Long.parseLong(arg.substring(arg.indexOf('=') + 1)));
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0));
                break;
            }
            case "allow":
            case "deny": {
                ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, verb.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (verb.equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                }
                System.out.println("-> " + verb + " " + Arrays.toString(request.requestedPermissions));
                // the system's answer, as the permission screen hands it back
                Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
                dispatch.setAccessible(true);
                dispatch.invoke(current, request.requestCode, answer);
                break;
            }
            case "pick": {
                // the system picker hands back the chosen file as a content Uri
                Uri picked = Uri.parse("content://media/external/images/media/" + Math.abs(arg.hashCode()));
                shadowOf(current.getContentResolver()).registerInputStream(picked, new FileInputStream(arg));
                shadowOf(current).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(picked));
                break;
            }
            case "at": {
                // a finger's tap at a point of the screenshot, dispatched as the screen would
                float x = Float.parseFloat(arg.substring(0, arg.indexOf(',')));
                float y = Float.parseFloat(arg.substring(arg.indexOf(',') + 1));
                long down = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                root.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "link": {
                // a tap on a text's link (idName#n: its n-th link)
                TextView view = (TextView) byId(roots, withoutNth(arg));
                ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class)[nth(arg)].onClick(view);
                break;
            }
            case "scroll": {
                // a finger's swipe over a list or page (scroll:rclGoods=300,0 moves it 300 px right)
                String by = arg.substring(arg.indexOf('=') + 1);
                byId(roots, arg.substring(0, arg.indexOf('='))).scrollBy(
                        Integer.parseInt(by.substring(0, by.indexOf(','))), Integer.parseInt(by.substring(by.indexOf(',') + 1)));
                break;
            }
            case "volume": {
                // the phone's volume keys: the music volume changes and the system says so
                AudioManager audio = (AudioManager) current.getSystemService(Context.AUDIO_SERVICE);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(arg), 0);
                current.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                        .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC)
                        .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", Integer.parseInt(arg)));
                break;
            }
            case "mic":
                Host.speak(arg.equals("on"));
                break;
            case "back":
                if (root == current.getWindow().getDecorView()) {
                    current.onBackPressed();
                } else {
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        run(verb.equals("wait") ? Long.parseLong(arg) : 300);
        if (current.isFinishing() && stack.size() > 1) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            current = stack.get(stack.size() - 1).resume().get();
        }
    }

    /** Lets ms pass: the app's clock moves with the host's, so animations and delays run their course. */
    private static void run(long ms) throws InterruptedException {
        long until = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < until);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown windows' root views, the current activity's first, the topmost last. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        for (View view : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
            if (view.isShown() && !roots.contains(view) && ownedByCurrent(view.getContext())) {
                roots.add(view);
            }
        }
        return roots;
    }

    /** A dialog or popup shows over its own activity only. */
    private boolean ownedByCurrent(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == current;
    }

    private void followStartedActivity() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = app.getNextStartedActivity();
        if (next == null) {
            next = shadowOf(current).getNextStartedActivity();
        }
        if (next == null) {
            return;
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        if (info == null) {
            outside = next;
            System.out.println("-> started outside the app: " + next);
            return;
        }
        stack.get(stack.size() - 1).pause().stop();
        open(info.activityInfo.name, next);
    }

    @SuppressWarnings("unchecked")
    private void open(String name, Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        current = controller.get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private void report(String step) throws Exception {
        List<View> roots = roots();
        View root = roots.get(0);
        StringBuilder texts = new StringBuilder();
        for (View window : roots) {
            collectTexts(window, texts, true);
            texts.append(window == root ? "" : " (window)");
        }
        System.out.println("== " + step + " | " + current.getClass().getSimpleName() + " ==");
        System.out.println(texts);
        Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest != toast) {
            toast = latest;
            StringBuilder said = new StringBuilder();
            CharSequence text = ShadowToast.getTextOfLatestToast();
            if (text != null && text.length() > 0) {
                said.append(text);
            } else if (latest.getView() != null) {
                // a toast of its own view (the utility library's) is not attached to a window here
                collectTexts(latest.getView(), said, false);
            }
            System.out.println("toast: " + said);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // dialogs and popups over it, where their gravity puts them
        for (View window : roots.subList(1, roots.size())) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File(dir, String.format("%02d-%s.png", shot++, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void collectTexts(View view, StringBuilder out, boolean shownOnly) {
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof WebView) {
            // no web engine draws here: the page it was given is named
            out.append(" [web ").append(((WebView) view).getUrl()).append(']');
        }
        if (view instanceof SeekBar) {
            out.append(" [bar ").append(((SeekBar) view).getProgress()).append('/')
                    .append(((SeekBar) view).getMax()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out, shownOnly);
            }
        }
    }

    /** The shown view with that id in the topmost window that has one; idName#n: the n-th of them. */
    private View byId(List<View> roots, String idName) {
        int nth = nth(idName);
        int id = current.getResources().getIdentifier(withoutNth(idName), "id", current.getPackageName());
        for (int i = roots.size() - 1; i >= 0 && id != 0; i--) {
            List<View> found = new ArrayList<>();
            findShown(roots.get(i), id, found);
            onScreenFirst(found);
            if (found.size() > nth) {
                return found.get(nth);
            }
        }
        throw new IllegalArgumentException("no view with id " + idName);
    }

    /** "name#n": n; "name": 0. */
    private static int nth(String arg) {
        return arg.contains("#") ? Integer.parseInt(arg.substring(arg.lastIndexOf('#') + 1)) : 0;
    }

    private static String withoutNth(String arg) {
        return arg.contains("#") ? arg.substring(0, arg.lastIndexOf('#')) : arg;
    }

    /** Those on the screen first (a pager's current page, the tab shown), then those scrolled out of it. */
    private static void onScreenFirst(List<View> views) {
        views.sort(Comparator.comparing(view -> !view.getGlobalVisibleRect(new Rect())));
    }

    private static void findShown(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findShown(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void byText(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                byText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
