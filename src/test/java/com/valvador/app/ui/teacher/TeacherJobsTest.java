/*
 * Robolectric tests of teacher pages. homepage launches MainActivity, reads the course tab as page
 * 1 of the main ViewPager, opens the teacher team from it and taps the teacher at the given place.
 * tab taps an entry of the homepage's menu and reads the ViewPager page with the same index, so
 * menu order and page order must match. The tests check each tab's rows and that pages keep their
 * rows when revisited. They also cover the teacher detail screen and following a teacher's course,
 * both signed in and as a visitor.
 */
package com.valvador.app.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.adapter.MainPagerAdapter;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.home.HomeJobsTest;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.user.MyFocusActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: the teacher team from the course tab, a teacher's homepage tabs and detail; following a teacher's course. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The course tab's "more teachers", then the teacher at that place in the team. */
    static Activity homepage(int teacher) throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        // Page 1 of the main pager is the course tab, and its fragment's view holds the
        // more-teachers link.
        View course = ((MainPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView();
        AppDriver.click(course.findViewById(R.id.tv_more_teacher));
        Activity team = AppDriver.follow();
        HomeJobsTest.tapItem(team.findViewById(R.id.rv_teacher), teacher);
        return AppDriver.follow();
    }

    static String tab(Activity homepage, int index) {
        HomeJobsTest.tapItem(homepage.findViewById(R.id.rv_detail_menu), index);
        ViewPager pager = homepage.findViewById(R.id.vp_teacher_course);
        // Reads the page's fragment view straight from the adapter instead of through the pager's
        // child views.
        return AppDriver.visibleTexts(((ViewPagerAdapter) pager.getAdapter()).getItem(index).getView()).toString();
    }

    @Test
    public void homepageTabsShowTheTeachersCoursesLivesTrialsAndAnswers() throws Exception {
        Activity page = homepage(0);
        assertEquals("张老师", ((TextView) page.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertTrue(tab(page, 0).contains("初级会计实务精讲班"));
        // Tab 1 shows prices with the full-width ￥ sign, as in ￥299.00.
        assertTrue(tab(page, 1).contains("￥299.00"));
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_teacher_course)).getAdapter();
        // Each of the first three pages lays out its category menu with a height above zero.
        for (int i = 0; i < 3; i++) assertTrue(pages.getItem(i).getView().findViewById(R.id.rv_subject_menu).getHeight() > 0);   // the category menu shows
        assertTrue(tab(page, 2).contains("初级会计公开课：会计要素"));
        HomeJobsTest.tapItem(pages.getItem(2).getView().findViewById(R.id.rv_teacher_live), 0);
        java.util.List<String> live = AppDriver.visibleTexts(AppDriver.follow().findViewById(R.id.rl_live_status_layout));   // the lesson on air: its banner and entry
        assertTrue(live.toString(), live.contains("正在直播") && live.contains("直播"));
        assertTrue(tab(page, 3).contains("会计要素有几个？"));
        assertTrue(tab(page, 0).contains("初级会计实务精讲班"));   // back from 答疑: the pages keep their rows
        AppDriver.click(page.findViewById(R.id.rl_teacher_detail));
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof TeacherDetailActivity);
        assertEquals("初级会计职称", ((TextView) detail.findViewById(R.id.tv_teacher_field)).getText().toString());

        // For the second teacher, tab 4 is visited first and its text is unused; tabs 2 and 0 must
        // then still show their rows.
        Activity other = homepage(1);
        tab(other, 4);
        assertTrue(tab(other, 2).contains("中级财管直播：资本成本"));
        assertTrue(tab(other, 0).contains("中级财务管理直播班"));
    }

    @Test
    public void followingATeachersCourseListsTheTeacherAsFollowed() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        // The third teacher in the team has the free CPA trial course on the first tab.
        Activity page = homepage(2);
        assertTrue(tab(page, 0).contains("CPA会计免费体验课"));
        // Opens the first course on tab 0, whose screen carries the follow button.
        HomeJobsTest.tapItem(((ViewPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_teacher_course)).getAdapter()).getItem(0).getView().findViewById(R.id.rv_teacher_course), 0);
        Activity course = AppDriver.follow();
        AppDriver.click(course.findViewById(R.id.tv_focus));
        // The follow label turns to 已关注, and My Focus then lists 王老师 among the followed teachers.
        assertEquals("已关注", ((TextView) course.findViewById(R.id.tv_focus)).getText().toString());
        Activity focus = AppDriver.launch(MyFocusActivity.class, new Intent());
        assertTrue(AppDriver.visibleTexts(focus.findViewById(R.id.rv_course_teacher)).contains("王老师"));
    }

    @Test
    public void aVisitorIsAskedToSignInBeforeFollowing() throws Exception {
        // No signIn call comes before these steps, so the tap on follow runs as a visitor.
        Activity page = homepage(1);
        tab(page, 0);
        HomeJobsTest.tapItem(((ViewPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_teacher_course)).getAdapter()).getItem(0).getView().findViewById(R.id.rv_teacher_course), 0);
        Activity course = AppDriver.follow();
        AppDriver.click(course.findViewById(R.id.tv_focus));
        // The label stays 关注, and the login screen is started instead.
        assertEquals("关注", ((TextView) course.findViewById(R.id.tv_focus)).getText().toString());
        assertTrue(AppDriver.follow() instanceof LoginActivity);
    }
}
