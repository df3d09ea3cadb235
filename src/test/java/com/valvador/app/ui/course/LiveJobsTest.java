/*
 * Exercises live lessons entered from the main screen's Live tab against the test server.
 * tapTodaysPublicLesson opens the tab, checks that today's public lesson and the three live rows
 * are laid out, taps the public lesson and follows to whatever screen it starts.
 * enterTodaysPublicLesson signs in and grants camera, storage, phone-state and audio permissions
 * first, so that the same tap reaches the live room. The tests check the room's call panel,
 * coursewares and download dialog, and the share, full-screen and exit controls. They also check a
 * lesson that is not live opening as a package detail, and the login screen shown to a signed-out
 * user.
 */
package com.valvador.app.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.bean.Share;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.widget.FullSharePopup;
import com.valvador.app.widget.SharePopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** J16: a live lesson entered from the Live tab: room login, the live room, its coursewares. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * Runs before each test, so every test starts the server afresh.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    private static Activity tapTodaysPublicLesson() throws Exception {
        // mainAt clears recorded starts and opens the live tab, index 2.
        MainActivity main = CourseWatchJobsTest.mainAt(2);
        RecyclerView today = main.findViewById(R.id.rv_today_public_class);
        assertTrue(AppDriver.visibleTexts(today).contains("初级会计公开课：会计要素"));
        RecyclerView lessons = main.findViewById(R.id.rv_living_lesson);   // the live list, laid out on the default screen
        // Exactly three live rows must be laid out, each with a height above zero, on the default
        // screen.
        assertEquals(3, lessons.getChildCount());
        for (int i = 0; i < 3; i++) assertTrue(lessons.getChildAt(i).getHeight() > 0);
        assertTrue(AppDriver.visibleTexts(lessons).contains("中级财管直播：资本成本"));
        AppDriver.tap(today, today.getChildAt(0));
        return AppDriver.follow();
    }

    /** A signed-in user who allows the room's permissions taps today's public lesson. */
    private static Activity enterTodaysPublicLesson() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        // The permissions are granted before the tap, so the room opens with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        return tapTodaysPublicLesson();
    }

    @Test
    public void freeLiveLessonOpensItsRoomAndCoursewares() throws Exception {
        Activity room = enterTodaysPublicLesson();
        assertEquals(LivePlayActivity.class, room.getClass());
        ViewGroup root = room.findViewById(R.id.video_root);
        List<String> seen = AppDriver.visibleTexts(root);   // no call panel until 连麦 is tapped
        // The chat label appears once, and none of the call panel's texts shows before the call
        // button is tapped.
        assertTrue(seen.toString(), Collections.frequency(seen, "聊天") == 1
                && !seen.contains("老师未开启连麦") && !seen.contains("视频连麦") && !seen.contains("取消申请") && !seen.contains("挂断"));
        // Tapped through the room's touch handling; the panel then says the teacher has not opened
        // calls and offers neither a video-call request nor a hang-up.
        AppDriver.tapIn(root, room.findViewById(R.id.iv_lianmai));   // the teacher has not opened calls
        seen = AppDriver.visibleTexts(root);
        assertTrue(seen.toString(), seen.contains("老师未开启连麦") && !seen.contains("视频连麦") && !seen.contains("挂断"));

        AppDriver.tapIn(root, room.findViewById(R.id.iv_course_ware));
        Activity wares = AppDriver.follow();
        RecyclerView files = wares.findViewById(R.id.rv_course_ware);
        assertTrue(AppDriver.visibleTexts(files).contains("会计要素讲义.pdf"));
        // The first courseware row's download button opens a dialog naming the file.
        tapChild(files, files.getChildAt(0), R.id.tv_download);
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        assertTrue(AppDriver.visibleTexts(download.getWindow().getDecorView()).contains("文件名：会计要素讲义.pdf"));
    }

    @Test
    public void roomControlsShareGoFullScreenAndLeave() throws Exception {
        Activity room = enterTodaysPublicLesson();
        AppDriver.tapOnScreen(room, R.id.live_room_view, "分享");
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share instanceof SharePopup && share.isShowing());
        // The popup's private share field is read by reflection, so its title can be compared with
        // the course title the server sent.
        assertEquals("初级会计公开课：会计要素", ((Share) ReflectionHelpers.getField(share, "share")).getTitle());   // the course's share title from the server
        share.dismiss();
        AppDriver.tapOnScreen(room, R.id.live_room_view, "全屏");
        // Full screen asks for landscape and hides the bottom layout; share then opens the
        // full-screen popup instead.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        assertEquals(View.GONE, room.findViewById(R.id.rl_live_bottom_layout).getVisibility());
        AppDriver.tapOnScreen(room, R.id.live_room_view, "分享");
        share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share instanceof FullSharePopup && share.isShowing());
        share.dismiss();
        // In full screen the first exit only returns to portrait and shows the bottom layout
        // again; the second exit finishes the room.
        AppDriver.tapOnScreen(room, R.id.live_room_view, "退出");   // full screen is left first
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        assertTrue(room.findViewById(R.id.rl_live_bottom_layout).isShown() && !room.isFinishing());
        AppDriver.tapOnScreen(room, R.id.live_room_view, "退出");
        assertTrue(room.isFinishing());
    }

    /** A finger on a view inside a list row, through the list's touch handling. */
    static void tapChild(RecyclerView list, View row, int id) {
        // The tap goes through the list's own touch handling to the row's child view rather than
        // calling the child's click directly.
        AppDriver.tapIn(list, row.findViewById(id));
    }

    @Test
    public void lessonNotLiveOpensItsDetailAsOneSelectedLiveCourse() throws Exception {
        // as LivingFragment opens a lesson that is neither live nor bought
        Activity detail = AppDriver.launch(PackageDetailsActivity.class, new android.content.Intent().putExtra("course_id", "12"));
        assertTrue(AppDriver.visibleTexts(detail.getWindow().getDecorView()).contains("中级财管直播：资本成本"));
        // The detail screen keeps the id and a course type of 2 in static fields, which the test
        // reads back.
        assertEquals("12", PackageDetailsActivity.courseId);
        assertEquals("2", PackageDetailsActivity.courseType);
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        // Without signing in, tapping today's public lesson opens the login screen instead of the
        // room.
        assertEquals(LoginActivity.class, tapTodaysPublicLesson().getClass());
    }
}
