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
import com.valvador.app.ui.course.CourseWatchJobsTest;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J37: my learning: all bought courses, recorded courses with their lessons and history, live courses. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {

    @Before
    public void server() throws Exception {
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
        deleteTheRecord(center, "CPA会计免费体验课", "已学50%");   // one of its two lessons watched
    }

    /** The learning centre's 录播课 tab, its first course (已报名) shown. */
    private static Activity recordedTab() throws Exception {
        Activity center = MineTab.open("学习中心");
        MineTab.clickText(center.findViewById(R.id.ll_tabs), "录播课");
        return center;
    }

    /** The first recorded course's button in the learning centre's 录播课 tab. */
    private static TextView keepLearning(Activity center) {
        return ((RecyclerView) center.findViewById(R.id.rv_course)).getChildAt(0).findViewById(R.id.tv_keep_learning);
    }

    /** In 听课记录 the first record is of the course, with the share learnt; the user deletes it and confirms, and it is gone. */
    private static void deleteTheRecord(Activity center, String course, String learnt) {
        AppDriver.click(center.findViewById(R.id.tv_lecture_record));
        RecyclerView records = center.findViewById(R.id.rv_course);
        java.util.List<String> row = AppDriver.visibleTexts(records.getChildAt(0));
        assertTrue(row.toString(), row.contains(course) && row.contains(learnt));
        MineTab.tapRow(records, 0, R.id.tv_delete);
        AppDriver.tapInDialog("确认");
        assertFalse(MineTab.rows(records), MineTab.rows(records).contains(course));
    }

    /** The 已学/总课时 line of the row that holds the button. */
    private static String hours(TextView keepLearning) {
        return ((TextView) ((View) keepLearning.getParent()).findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void aCourseGoesOnOnceALessonWasWatched() throws Exception {
        AppDriver.signIn("13800000001", "123456");   // watched 1.1 会计基本假设 of CPA会计免费体验课 (seed history)
        assertEquals("继续学习", keepLearning(recordedTab()).getText().toString());
        for (String[] user : new String[][]{{"13800000003", "buy12345"}, {"13800000002", "abc12345"}}) {
            AppDriver.signIn(user[0], user[1]);   // takes the free course, watches nothing yet
            takeTheFreeCourse();
            TextView go = keepLearning(recordedTab());
            assertEquals("去学习", go.getText().toString());
            assertEquals("已学/总课时\t\t0.0/0.8小时", hours(go));   // 1.1 of 15 minutes and 2.1 of 30
            AppDriver.tapIn((RecyclerView) go.getParent().getParent(), go);
            ActivityController<Activity> watch = CourseWatchJobsTest.followController();
            assertEquals("4001", CourseWatchPlayActivity.vodId);   // it plays the first lesson, 1.1 会计基本假设
            TextView lesson = (TextView) AppDriver.withText(CourseWatchJobsTest.page(watch.get(), 0), "1.1 会计基本假设");
            assertEquals(watch.get().getColor(R.color.blue), lesson.getCurrentTextColor());   // and the 目录 marks it
            watch.pause();   // the user leaves the player
            AppDriver.settle();
            Activity center = recordedTab();
            assertEquals("继续学习", keepLearning(center).getText().toString());
            assertEquals("已学/总课时\t\t0.3/0.8小时", hours(keepLearning(center)));   // 1.1's 15 minutes recorded
        }
        deleteTheRecord(recordedTab(), "CPA会计免费体验课", "已学50%");
    }

    /** The signed-in user takes CPA会计免费体验课 (its lessons 1.1 会计基本假设 and 2.1 初始计量). */
    private static void takeTheFreeCourse() throws Exception {
        AppDriver.click(AppDriver.launch(PackageDetailsActivity.class, new Intent().putExtra("course_id", "3")).findViewById(R.id.tv_go_sign_up));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_done));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_pay));
    }

    @Test
    public void theMineTabsCardResumesTheLessonLastWatched() throws Exception {
        for (String[] user : new String[][]{{"13800000001", "123456"}, {"13800000002", "abc12345"}}) {
            AppDriver.signIn(user[0], user[1]);
            ActivityController<Activity> watch;
            if (user[0].equals("13800000001")) {
                watch = learnCard("第一章 总论", "4001", "1.1 会计基本假设");   // the seed's record
            } else {
                takeTheFreeCourse();
                TextView go = keepLearning(recordedTab());
                AppDriver.tapIn((RecyclerView) go.getParent().getParent(), go);
                watch = CourseWatchJobsTest.followController();
            }
            AppDriver.drag(watch.get(), CourseWatchJobsTest.player(watch.get()), 300);   // the user drags the player down to the 目录,
            AppDriver.drag(watch.get(), CourseWatchJobsTest.page(watch.get(), 0), 150);   // and the 目录 up, as 2.1 lies below the pager's foot
            AppDriver.tapOnScreen(watch.get(), AppDriver.withText(CourseWatchJobsTest.page(watch.get(), 0), "2.1 初始计量"));
            assertEquals("4002", CourseWatchPlayActivity.vodId);
            watch.pause();   // the user leaves the player
            AppDriver.settle();
            learnCard("第二章 长期股权投资", "4002", "2.1 初始计量");
        }
    }

    /** The Mine tab's learn card names the chapter; tapped, the player plays the lesson, marked in the 目录. */
    private static ActivityController<Activity> learnCard(String chapter, String video, String lesson) throws Exception {
        View card = CourseWatchJobsTest.mainAt(3).findViewById(R.id.ll_learn_layout);
        assertTrue(AppDriver.visibleTexts(card).toString(), AppDriver.visibleTexts(card).contains("已学至" + chapter));
        AppDriver.scrollAndTap((Activity) card.getContext(), card);
        ActivityController<Activity> watch = CourseWatchJobsTest.followController();
        assertEquals(video, CourseWatchPlayActivity.vodId);
        TextView row = (TextView) AppDriver.withText(CourseWatchJobsTest.page(watch.get(), 0), lesson);
        assertEquals(watch.get().getColor(R.color.blue), row.getCurrentTextColor());
        return watch;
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
