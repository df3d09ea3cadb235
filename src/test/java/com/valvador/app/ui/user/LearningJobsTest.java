package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.course.PackageDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37: my learning: all bought courses, recorded courses with their lessons and history, live courses. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void boughtCourseListsItsLessonsAndHistory() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        Activity center = MineTab.open("学习中心");
        assertTrue(MineTab.rows(center.findViewById(R.id.rv_all_course)), MineTab.rows(center.findViewById(R.id.rv_all_course)).contains("录播 CPA会计免费体验课"));
        MineTab.clickText(center.findViewById(R.id.ll_tabs), "录播课");
        RecyclerView recorded = center.findViewById(R.id.rv_course);
        assertTrue(MineTab.rows(recorded), MineTab.rows(recorded).contains("CPA会计免费体验课"));
        AppDriver.tapIn(recorded, recorded.getChildAt(0).findViewById(R.id.tv_class));
        Activity lessons = AppDriver.follow();
        assertEquals(LearnCourseListActivity.class, lessons.getClass());
        assertTrue(MineTab.rows(lessons.findViewById(R.id.rv_list)).contains("CPA会计入门"));
        AppDriver.click(center.findViewById(R.id.tv_lecture_record));
        assertTrue(MineTab.rows(recorded), MineTab.rows(recorded).contains("CPA会计免费体验课"));
    }

    /** The first recorded course's button in the learning centre's 录播课 tab. */
    private static TextView keepLearning() throws Exception {
        Activity center = MineTab.open("学习中心");
        MineTab.clickText(center.findViewById(R.id.ll_tabs), "录播课");
        return ((RecyclerView) center.findViewById(R.id.rv_course)).getChildAt(0).findViewById(R.id.tv_keep_learning);
    }

    @Test
    public void aCourseGoesOnOnceALessonWasWatched() throws Exception {
        AppDriver.signIn("13800000001", "123456");   // watched 1.1 会计基本假设 of CPA会计免费体验课 (seed history)
        assertEquals("继续学习", keepLearning().getText().toString());

        AppDriver.signIn("13800000003", "buy12345");   // takes the free course, watches nothing yet
        AppDriver.click(AppDriver.launch(PackageDetailsActivity.class, new Intent().putExtra("course_id", "3")).findViewById(R.id.tv_go_sign_up));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_done));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_pay));
        TextView go = keepLearning();
        assertEquals("去学习", go.getText().toString());
        AppDriver.tapIn((RecyclerView) go.getParent().getParent(), go);
        Activity watch = AppDriver.follow();
        AppDriver.click((View) AppDriver.withText(watch.findViewById(R.id.view_pager), "1.1 会计基本假设").getParent());
        AppDriver.click((View) AppDriver.withText(watch.findViewById(R.id.view_pager), "1.1 会计基本假设").getParent());   // a second pick saves the first one's progress
        assertEquals("继续学习", keepLearning().getText().toString());
    }

    @Test
    public void aSubjectWithNothingBoughtShowsAnEmptyList() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        Activity center = MineTab.open("学习中心");
        MineTab.switchSubject(center, 1, "CPA税法");
        assertEquals("CPA税法", ((android.widget.TextView) center.findViewById(R.id.tv_subject_title)).getText().toString());
        assertEquals(0, ((RecyclerView) center.findViewById(R.id.rv_all_course)).getAdapter().getItemCount());
    }

    @Test
    public void aBookedPaidLiveIsNotMarkedFree() throws Exception {
        AppDriver.signIn("13800000003", "buy12345");
        java.net.HttpURLConnection book = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("api.base") + "app/live/reservation?courseId=12").openConnection();
        book.setRequestMethod("POST");
        book.setRequestProperty("authentication", com.valvador.app.utils.HawkUtils.getToken());
        assertEquals(200, book.getResponseCode());
        Activity center = MineTab.open("学习中心");
        MineTab.clickText(center.findViewById(R.id.ll_tabs), "直播课");
        AppDriver.click(center.findViewById(R.id.tv_live_booking));
        String shown = MineTab.rows(center.findViewById(R.id.rv_live));
        assertTrue(shown, shown.contains("中级财管直播：资本成本"));
        assertFalse(shown, shown.contains("免费"));
    }
}
