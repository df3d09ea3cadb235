/*
 * Drives the learn tab against the stub server: it signs in, opens the course-selection screen on
 * one of its two tabs, and checks course choice, the exam gate and the video player. openTab is
 * the shared entry point, and every test starts from the page it returns. watch builds on a
 * chosen-course page and fakes playback by fixing the media length and advancing the main looper.
 * The server is started once for the whole class. The last test registers a new account under a
 * clock-derived name and phone, so its purchase, choices and watched hours belong to that account
 * alone.
 */
package com.valvador.ericsson.mvp.learn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.learn.fragment.AlreadySelectSubjectFragment;
import com.valvador.ericsson.mvp.learn.fragment.SelectSubjectCenterFragment;
import com.valvador.ericsson.mvp.exam.activity.ExamInfoVerifyActivity;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.sqlite.dao.VideoPlayDao;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** J46: the learn tab's combo, its chosen courses and the video page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EntLearnJobsTest {

    /**
     * Runs once before any test in the class, so every test here talks to the same started server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The learn tab's first combo opened on the given tab (R.id.tv_select_subject or tv_learn_subject); returns that tab's page. */
    static View openTab(String account, int entry) throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn(account, "123456");
        // Fragment index 2 is the learn tab holding both entry buttons; settling first lets it
        // load before the entry is clicked.
        main.switchFragment(2);
        AppDriver.settle();
        AppDriver.click(main.findViewById(entry));
        FragmentActivity select = (FragmentActivity) AppDriver.follow();
        assertEquals(SelectSubjectActivity.class, select.getClass());
        // Only tv_learn_subject maps to the already-chosen page; any other entry id is matched
        // against the selection centre's fragment.
        Class<?> page = entry == R.id.tv_learn_subject ? AlreadySelectSubjectFragment.class : SelectSubjectCenterFragment.class;
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) {
                return f.getView();
            }
        }
        // Null when no attached fragment has the expected class, so a caller then fails on its
        // first findViewById.
        return null;
    }

    /** A finger drags the video page's lower part up by dy px (down when negative). */
    private static void drag(Activity video, float dy) {
        // The drag is aimed at the grandparent of ll_info_root_view, not at the info view itself.
        AppDriver.drag(video, (View) video.findViewById(R.id.ll_info_root_view).getParent().getParent(), dy);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")   // Robolectric's default screen
    public void chosenCourseOpensItsVideosWhereAQuestionIsAskedAndProgressKept() throws Exception {
        // The account's chosen tab must already list this course before its first row is opened.
        View chosen = openTab("zhangsan", R.id.tv_learn_subject);
        assertTrue(AppDriver.visibleTexts(chosen).contains("职业道德与诚信建设"));
        AppDriver.click(((RecyclerView) chosen.findViewById(R.id.recyclerView)).getChildAt(0));
        Activity video = AppDriver.follow();
        assertEquals(VideoPlayViewActivity.class, video.getClass());
        // The taps below enter through the window's decor view instead of clicking views directly,
        // so a target has to be on screen first; that is why the page is dragged before each tap.
        android.view.ViewGroup screen = (android.view.ViewGroup) video.getWindow().getDecorView();
        RecyclerView lessons = video.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // The first course lays out two lessons; on this small screen the second is below the fold
        // until the drag.
        assertEquals(2, lessons.getChildCount());
        drag(video, 120);   // the page under the video scrolls up to the second lesson
        AppDriver.tapIn(screen, lessons.getChildAt(1));
        // Tapping the second lesson switches the title in tv_name to that lesson.
        assertEquals("第二讲 职业道德规范", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
        // Dragging back down brings tv_problem into reach again.
        drag(video, -120);
        AppDriver.tapIn(screen, video.findViewById(R.id.tv_problem));
        // One second of main-looper time lets the tab switch run its posted work before the pager
        // is scrolled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View pager = video.findViewById(R.id.viewPager);
        pager.computeScroll();   // the frames, which the host doesn't draw, slide the pager to the question page
        pager.computeScroll();
        TextView problem = video.findViewById(R.id.et_problem);
        problem.setText("第二讲的学时何时认定？");
        drag(video, 120);
        AppDriver.tapIn(screen, video.findViewById(R.id.btn_submit));
        // An emptied question box is how the test sees that the submission was accepted.
        assertEquals("", problem.getText().toString());
        video.onBackPressed();
        AppDriver.settle();
        // After leaving and settling, the local play table must hold a row keyed by the video's
        // full URL, built from the api.base.enterprise property.
        assertTrue(new VideoPlayDao(video).conditionQuery("video_id", System.getProperty("api.base.enterprise") + "files/ev1.mp4").size() > 0);
    }

    @Test
    public void coursesAreChosenInTheCentreOnceTheHoursAreFull() throws Exception {
        View centre = openTab("zhangsan", R.id.tv_select_subject);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // With nothing ticked, the exam button is refused with the fill-the-hours toast.
        AppDriver.click(centre.findViewById(R.id.btn_exam));
        assertEquals("请选满所需课时！", ShadowToast.getTextOfLatestToast());
        // Only rows attached to the RecyclerView are ticked, and together they are expected to
        // fill the required hours.
        for (int i = 0; i < list.getChildCount(); i++) {
            AppDriver.click(list.getChildAt(i).findViewById(R.id.radio_root_view));
        }
        AppDriver.click(centre.findViewById(R.id.btn_exam));
        assertEquals("选课成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void examIsRefusedUntilTheHoursAreStudied() throws Exception {
        View chosen = openTab("zhangsan", R.id.tv_learn_subject);
        // With no hours studied, the exam button only answers with the study-first toast.
        AppDriver.click(chosen.findViewById(R.id.btn_exam));
        assertEquals("没有考试机会，快去学习吧!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyQuestionIsRefused() throws Exception {
        View chosen = openTab("zhangsan", R.id.tv_learn_subject);
        AppDriver.click(((RecyclerView) chosen.findViewById(R.id.recyclerView)).getChildAt(0));
        Activity video = AppDriver.follow();
        // Submitting while the question box is still empty gives the enter-a-question toast.
        AppDriver.click(video.findViewById(R.id.btn_submit));
        assertEquals("请输入问题！", ShadowToast.getTextOfLatestToast());
        AppDriver.click(video.findViewById(R.id.iv_play_back));   // the player's arrow leaves as Back does, with the result for the list
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
    }

    /** Opens a chosen course's videos and plays them all through: the player's clock runs each hour-long video to its end. */
    static Activity watch(View chosen, int row) throws Exception {
        // Every source reports a duration of 3 600 000 ms, one hour, and a 100 ms preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 100));
        AppDriver.click(((RecyclerView) chosen.findViewById(R.id.recyclerView)).getChildAt(row));
        Activity video = AppDriver.follow();
        TextureView view = video.findViewById(R.id.textureView);
        // Nothing here draws the TextureView, so its surface callback is invoked directly with a
        // new 360x200 SurfaceTexture.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 200);
        TextView shown = video.findViewById(R.id.tv_progress_time);
        // There are two passes, one per expected video. Each idles 3599 s, one second short of the
        // 3600 s length, then waits for the ticker, then idles 2 s more, reaching 3601 s, past the
        // end.
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(3599, TimeUnit.SECONDS);
            // Blanking the text first lets the loop below tell a fresh tick from a value left over
            // from before.
            shown.setText("");
            // Polls at most 50 times with 100 ms real sleeps, about five seconds of wall time,
            // because the update is not driven by the looper alone.
            for (int t = 0; t < 50 && shown.length() == 0; t++) {   // the screen's one-second ticker reads and shows the position
                Thread.sleep(100);
                AppDriver.settle();
            }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the end: the screen saves the time and plays the next video
            AppDriver.settle();
        }
        return video;
    }

    @Test
    public void watchedVideosCountTowardsTheHoursAndOpenTheExam() throws Exception {
        // The name takes the clock modulo 100000, so a time ending in 734512 gives watcher34512
        // and each run registers a new name.
        String name = "watcher" + System.currentTimeMillis() % 100000;
        // The phone is 137 plus the clock modulo 10^8, zero-padded to 8 digits: 1234567 becomes
        // 13701234567, eleven digits in all.
        AppDriver.ericssonRegister(name, "123456", "137" + String.format("%08d", System.currentTimeMillis() % 100000000));
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn(name, "123456");
        // Tab 1 lists products; the first one is opened and bought through two successive tv_buy
        // screens.
        main.switchFragment(1);
        AppDriver.settle();
        AppDriver.click(((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_buy));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_buy));
        // The flag lets the stub server accept only this payment click, and finally puts it back
        // to false even if the click throws.
        StubServer.paymentsSucceed = true;
        try {
            AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));
        } finally {
            StubServer.paymentsSucceed = false;
        }
        View centre = openTab(name, R.id.tv_select_subject);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            AppDriver.click(list.getChildAt(i).findViewById(R.id.radio_root_view));
            if (i == 0) assertEquals("1.0/2.0", ((TextView) centre.findViewById(R.id.tv_public_time)).getText().toString());   // 1 h of 公需课 ticked
        }
        // Confirming the choice sends it to the server, and the reopened centre shows the hours
        // read back.
        AppDriver.click(centre.findViewById(R.id.btn_exam));
        centre = openTab(name, R.id.tv_select_subject);   // the hours the platform now holds, counted once
        assertEquals("2.0/2.0", ((TextView) centre.findViewById(R.id.tv_public_time)).getText().toString());
        assertEquals("2.0/2.0", ((TextView) centre.findViewById(R.id.tv_pro_time)).getText().toString());
        View chosen = openTab(name, R.id.tv_learn_subject);
        // Rows 0 and 2 are watched through; after the second, the player's own hour counters read
        // full.
        watch(chosen, 0);
        Activity video = watch(chosen, 2);
        assertEquals("2.0/2.0", ((TextView) video.findViewById(R.id.tv_public_time)).getText().toString());
        assertEquals("2.0/2.0", ((TextView) video.findViewById(R.id.tv_pro_time)).getText().toString());
        // With both hour counters full, the exam button leads to the exam info check screen.
        AppDriver.click(video.findViewById(R.id.btn_exam));
        assertEquals(ExamInfoVerifyActivity.class, AppDriver.follow().getClass());
    }
}
