package com.valvador.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvador.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the stand-in API on the port that api.base names, and the host's part of running screens. */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the stand-in (or loads its seed again) for a new run of the app: as in a new process, no screen of an earlier
     * test is left on the app's event bus (the host keeps one across tests, and each stale main screen and course tab
     * answered every later category switch with its own reload).
     */
    public static void startServer() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        StubServer.start(URI.create(System.getProperty("api.base", "http://127.0.0.1:18080/app/")).getPort());
    }

    /** What the stand-in answers a page's URL with, asked as a WebView asks (for HTML); anything but 200 fails. */
    public static String page(String url) throws java.io.IOException {
        return new String(bytes(url), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The bytes that the stand-in serves at a URL (a page or a file); anything but 200 fails. */
    public static byte[] bytes(String url) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestProperty("Accept", "text/html");
        if (c.getResponseCode() != 200) throw new AssertionError(url + " answered " + c.getResponseCode());
        return c.getInputStream().readAllBytes();
    }

    /** Lets the app's background requests answer and its main-thread work run, until both stay quiet a while. */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 10; i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || StubServer.answering() > 0 || requesting();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether one of RxJava's io threads, where the app's requests run, is at work. */
    private static boolean requesting() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Starts an activity with the Intent that its caller builds, as the host would. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
        controller.setup();
        settle();
        return controller.get();
    }

    /** The next screen the app asked for, started as the host would; null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Clicks a view as the user would and lets the app answer. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Taps the middle of a child view through its parent's touch handling, as a finger would. */
    public static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        press(parent, x, y);
    }

    /**
     * A finger down and up at (x, y) of target, 50 ms apart; the user's next tap comes later than a double tap would,
     * so the host's clock then moves on past the double-tap timeout.
     */
    private static void press(ViewGroup target, float x, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50 + android.view.ViewConfiguration.getDoubleTapTimeout() + 1));
        settle();
    }

    /** The texts that the user sees on a screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String describe(Activity activity) {
        return activity.getClass().getName() + ": " + visibleTexts(activity.getWindow().getDecorView());
    }

    /** Signs in through LoginActivity as a user would: phone, password, the agreement ticked, login tapped. */
    public static void signIn(String phone, String password) {
        Activity login = launch(com.valvador.app.ui.login.LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.iv_agreement));
        click(login.findViewById(R.id.tv_login));
    }

    /** Signs in on the enterprise section's login screen, as HomeFragment opens it; returns the screen it goes to. */
    public static Activity ericssonSignIn(String account, String password) throws Exception {
        Activity login = launch(com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity.class, new Intent());
        ((TextView) login.findViewById(com.valvador.ericsson.R.id.et_input_login_phone)).setText(account);
        ((TextView) login.findViewById(com.valvador.ericsson.R.id.et_input_login_password)).setText(password);
        click(login.findViewById(com.valvador.ericsson.R.id.btn_login));
        return follow();
    }

    /** Signs in to the enterprise section, opens its mine tab and taps an entry there; returns the screen it opens. */
    public static Activity ericssonMine(String account, String password, int entry) throws Exception {
        Activity main = ericssonSignIn(account, password);
        click(main.findViewById(com.valvador.ericsson.R.id.atv_mine_tab));
        click(main.findViewById(entry));
        return follow();
    }

    /** Registers an enterprise account on the login screen's register form, with the SMS code the stand-in sent; returns the login screen. */
    public static Activity ericssonRegister(String name, String password, String phone) throws Exception {
        Activity login = launch(com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity.class, new Intent());
        tapOnScreen(login, com.valvador.ericsson.R.id.login_register_txt);
        ((TextView) login.findViewById(com.valvador.ericsson.R.id.et_input_register_username)).setText(name);
        ((TextView) login.findViewById(com.valvador.ericsson.R.id.et_input_register_password)).setText(password);
        ((TextView) login.findViewById(com.valvador.ericsson.R.id.et_input_register_phone)).setText(phone);
        tapOnScreen(login, com.valvador.ericsson.R.id.cdtv_get_code);
        ((TextView) login.findViewById(com.valvador.ericsson.R.id.et_input_register_code)).setText(StubServer.sentCode(phone));
        scrollAndTap(login, login.findViewById(com.valvador.ericsson.R.id.cb_register_protocol));
        scrollAndTap(login, login.findViewById(com.valvador.ericsson.R.id.btn_register));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    /** The captcha image's code for a key, once the screen's image has loaded it from the stand-in. */
    public static String ericssonCaptcha(String key) throws Exception {
        for (int i = 0; i < 100 && StubServer.sentCaptcha(key) == null; i++) {
            settle();
        }
        return StubServer.sentCaptcha(key);
    }

    /** The enterprise user as the stand-in now holds it, read through a fresh sign-in. */
    public static com.valvador.ericsson.app.User ericssonUser(String account, String password) throws Exception {
        return com.valvador.ericsson.common.net.Http.get().apiService(com.valvador.ericsson.api.AppApi.User.class)
                .login(account, password).blockingFirst().getData().getUser();
    }

    /** Hands a finished screen's result to the screen that started it for a result, as the host would. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The first shown view under root whose text is the given one; null when there is none. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps a view nested anywhere inside a list (e.g. a row's button) through the list's touch handling. */
    public static void tapIn(ViewGroup list, View descendant) {
        android.graphics.Rect r = new android.graphics.Rect();
        descendant.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(descendant, r);
        press(list, r.exactCenterX(), r.exactCenterY());
    }

    /** A finger drags a view of the screen up by dy px (down when negative) around its middle and rests before it lifts, so it stops there. */
    public static void drag(Activity screen, View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f + dy / 2;
        View decor = screen.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
    }

    /** Taps the screen's view with this id where it lies on the screen, so it must be on it (not under the fold). */
    public static void tapOnScreen(Activity screen, int id) {
        tapOnScreen(screen, screen.findViewById(id));
    }

    /** Taps a view of the screen (e.g. a row or a page's button) where it lies on the screen. */
    public static void tapOnScreen(Activity screen, View view) {
        tapIn((ViewGroup) screen.getWindow().getDecorView(), view);
    }

    /** Taps the view reading this text in the dialog shown last, where it lies in the dialog's window. */
    public static void tapInDialog(String text) {
        ViewGroup decor = (ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View view = withText(decor, text);
        if (view == null) throw new AssertionError("no " + text + " in " + visibleTexts(decor));
        tapIn(decor, view);
    }

    /** Whether the view shows whole on the screen: not cut by a parent's edge, and not 0 px in either direction. */
    public static boolean shownWhole(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * The user scrolls the screen until the view shows, and taps it where it lies; it must show whole, not squeezed below
     * the height that its content asks.
     */
    public static void scrollAndTap(Activity screen, View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.requestLayout();
        if (!view.getGlobalVisibleRect(shown) || shown.height() < view.getMeasuredHeight()) {
            throw new AssertionError(visibleTexts(view) + " shows " + shown.height() + " of " + view.getMeasuredHeight() + " px");
        }
        tapOnScreen(screen, view);
    }

    /** Taps the view reading this text inside the screen's view with this id (e.g. a title bar's entry) where it lies on the screen. */
    public static void tapOnScreen(Activity screen, int within, String text) {
        View view = withText(screen.findViewById(within), text);
        if (view == null) throw new AssertionError("no " + text + " in " + visibleTexts(screen.findViewById(within)));
        tapOnScreen(screen, view);
    }

    /**
     * In the download dialog shown last, the user taps its download button and waits while the download runs (time
     * passes for the downloader's delayed messages) until it offers 打开, then closes it; returns the text of the file
     * that it saved in the app's download folder.
     */
    public static String awaitDownload(String name) throws java.io.IOException {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.tv_download);
        click(button);
        for (int i = 0; i < 50 && !button.getText().toString().equals("打开"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
        }
        if (!button.getText().toString().equals("打开")) throw new AssertionError(name + ": " + visibleTexts(dialog.getWindow().getDecorView()));
        click(dialog.findViewById(R.id.tv_cancel));
        return new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "ValvaDor/" + name).toPath()), "ISO-8859-1");
    }

    /**
     * The user picks a picture in the gallery that the picker (started by caller for a result) asks; its answer goes back to caller.
     * Returns the bytes of the picture that the picker hands back (its cropped and compressed copy, where it made one).
     */
    public static byte[] pickPhoto(Activity caller, Intent toPicker) throws java.io.IOException {
        Activity picker = launch(com.luck.picture.lib.PictureSelectorActivity.class, toPicker);
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        com.luck.picture.lib.entity.LocalMedia picked = com.luck.picture.lib.PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent()).get(0);
        String path = picked.isCompressed() ? picked.getCompressPath() : picked.isCut() ? picked.getCutPath() : picked.getPath();
        return java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
    }

    /** The page that a pager shows, once its scroll has ended where its current item lies (the host draws no frames to end it). */
    public static View shownPage(androidx.viewpager.widget.ViewPager pager) {
        pager.scrollTo(pager.getCurrentItem() * pager.getWidth(), 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    /** The enterprise screen shows one title bar, at the top of its content, and its 返回, tapped where it lies, closes the screen. */
    public static void leaveByTopTitleBar(Activity screen) {
        List<View> bars = new ArrayList<>();
        titleBars(screen.getWindow().getDecorView(), bars);
        int[] bar = new int[2], top = new int[2];
        if (bars.size() == 1) bars.get(0).getLocationOnScreen(bar);
        View layout = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        layout.getLocationOnScreen(top);   // its content starts below the padding that the status bar takes
        if (bars.size() != 1 || bar[1] != top[1] + layout.getPaddingTop()) throw new AssertionError(bars.size() + " title bars shown, at y " + bar[1] + " for content at " + (top[1] + layout.getPaddingTop()));
        tapOnScreen(screen, bars.get(0).findViewById(com.valvador.ericsson.R.id.ll_back));
        if (!screen.isFinishing()) throw new AssertionError(describe(screen) + " stays after 返回");
    }

    private static void titleBars(View view, List<View> out) {
        if (!view.isShown()) return;
        if (view instanceof com.valvador.ericsson.widget.SimpleTitleBar) out.add(view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) titleBars(((ViewGroup) view).getChildAt(i), out);
    }
}
