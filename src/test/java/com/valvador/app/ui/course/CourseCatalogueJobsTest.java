/*
 * Exercises the course tab of the main screen and the screens reached from it, against the test
 * server. courseTab opens the tab by tapping the second menu entry and returns the
 * CourseFragment's view. pick takes the screen started last, requires it to be the category
 * picker, clicks a category by its text and hands the picker's result back to the caller, which
 * then reloads. The tests cover a chosen category surviving a fresh MainActivity, the featured
 * list's ordering and teacher filter, the hot-live list of one category, free trials following the
 * category, and a bought package opened from the learning centre. They also check a bought package
 * that is stopped and restarted under another package.
 */
package com.valvador.app.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.course.fragment.CourseCatalogsFragment;
import com.valvador.app.ui.home.CourseFragment;
import com.valvador.app.ui.home.HomeJobsTest;
import com.valvador.app.ui.news.ExamNewsJobsTest;
import com.valvador.app.ui.user.LearningCenterActivity;
import com.valvador.app.ui.user.MineTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J12: the course tab, its category switch (remembered), featured courses, free trials and a bought package. */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueJobsTest {

    /**
     * Runs before each test, so every test starts the server again rather than sharing one started
     * per class.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /** The main screen's course tab, as the user opens it; its view. */
    static View courseTab(MainActivity main) {
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        // The second child of the tab menu is the course tab.
        AppDriver.tap(tabs, tabs.getChildAt(1));
        // Drops the starts recorded so far, so the next screen that follow() takes is one the test
        // causes after the tab is open.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The view is taken from the first attached CourseFragment; if none is attached, the
        // method fails with an AssertionError instead of returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) return f.getView();
        }
        throw new AssertionError("no course tab");
    }

    /**
     * Returns the picker so callers can inspect it; the caller must be the activity that started
     * the picker, because returnResult delivers the choice to it.
     */
    private static Activity pick(Activity caller, String category) throws Exception {
        Activity picker = AppDriver.follow();
        assertEquals(SwitchCourseActivity.class, picker.getClass());
        AppDriver.click(AppDriver.withText(picker.getWindow().getDecorView(), category));
        AppDriver.returnResult(caller, picker);
        return picker;
    }

    @Test
    public void switchedCategoryIsRememberedOnTheNextStart() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        View tab = courseTab(main);
        // With no stored choice, the tab lists the first category's recorded package.
        assertTrue(AppDriver.visibleTexts(tab).contains("录播 初级会计实务精讲班"));
        // The first package's row is on the default screen, under the tab's header.
        assertTrue(((RecyclerView) tab.findViewById(R.id.rv_course_package)).getChildAt(0).getGlobalVisibleRect(new Rect()));
        AppDriver.click(tab.findViewById(R.id.tv_course_title));
        // Choosing another category replaces the package list in place: the new category's live
        // package appears and the old one's row goes.
        pick(main, "中级会计职称");
        List<String> shown = AppDriver.visibleTexts(tab);
        assertTrue(shown.contains("直播+录播 中级财务管理直播班"));
        assertFalse(shown.contains("录播 初级会计实务精讲班"));

        // A second launch stands for the next start: its title and list come only from what the
        // first choice stored.
        View later = courseTab(AppDriver.launch(MainActivity.class, new Intent()));
        assertEquals("中级会计职称", ((TextView) later.findViewById(R.id.tv_course_title)).getText().toString());
        assertFalse(AppDriver.visibleTexts(later).contains("录播 初级会计实务精讲班"));

        // The picker's "all" row goes back to every category.
        AppDriver.click(tab.findViewById(R.id.tv_course_title));
        Activity picker = AppDriver.follow();
        // The "all" entry is tapped through the screen's touch handling rather than found by its
        // text.
        AppDriver.tapOnScreen(picker, R.id.tv_all_course);
        AppDriver.returnResult(main, picker);
        assertTrue(AppDriver.visibleTexts(tab).contains("录播 初级会计实务精讲班"));
    }

    @Test
    public void featuredCoursesOfTheMenuShowRecordedPackages() throws Exception {
        View tab = courseTab(AppDriver.launch(MainActivity.class, new Intent()));
        RecyclerView menu = tab.findViewById(R.id.rv_course_sort);
        // Index 0 of the sort menu opens the featured list, which holds only recorded packages.
        AppDriver.tap(menu, menu.getChildAt(0));   // 课程精选: recorded courses
        Activity featured = AppDriver.follow();
        List<String> shown = AppDriver.visibleTexts(featured.getWindow().getDecorView());
        assertTrue(shown.contains("录播 初级会计实务精讲班"));
        assertFalse(shown.contains("重置"));   // the teacher panel opens only from 教师
        RecyclerView courses = featured.findViewById(R.id.rv_course);
        // Rows start newest first; choose picks the second option of the tv_new sorter, which puts
        // the oldest, the CPA trial, first.
        assertTrue(AppDriver.visibleTexts(courses.getChildAt(0)).contains("录播 初级会计实务精讲班"));   // 最新 first
        ExamNewsJobsTest.choose(featured, R.id.tv_new, 1);   // 最早
        assertTrue(AppDriver.visibleTexts(courses.getChildAt(0)).contains("录播 CPA会计免费体验课"));
        // Scrolling so that the second row shows, then settling, lays out the rows that come into
        // view; the mid-level live package must still be absent because the list holds recorded
        // packages only.
        courses.scrollToPosition(1);
        AppDriver.settle();
        shown = AppDriver.visibleTexts(featured.getWindow().getDecorView());
        assertTrue(shown.contains("录播 初级会计实务精讲班"));
        assertFalse(shown.contains("直播+录播 中级财务管理直播班"));

        AppDriver.click(featured.findViewById(R.id.tv_teacher));
        // Searching with an empty teacher name only shows a prompt toast and leaves the list as it
        // is.
        AppDriver.click(featured.findViewById(R.id.tv_teacher_search));
        assertEquals("请输入教师名字", ShadowToast.getTextOfLatestToast());
        // Tapping the third teacher row narrows the list to that teacher's CPA trial and drops the
        // elementary package.
        HomeJobsTest.tapItem(featured.findViewById(R.id.rv_teacher), 2);   // 王老师
        shown = AppDriver.visibleTexts(featured.getWindow().getDecorView());
        assertTrue(shown.contains("录播 CPA会计免费体验课"));
        assertFalse(shown.contains("录播 初级会计实务精讲班"));
    }

    @Test
    public void hotLivesListTheLivePackageOfTheCategory() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        View tab = courseTab(main);
        AppDriver.click(tab.findViewById(R.id.tv_course_title));
        pick(main, "CPA会计");
        RecyclerView menu = tab.findViewById(R.id.rv_course_sort);
        // Index 1 of the sort menu lists the live courses of the chosen category; for CPA exactly
        // one row is expected.
        AppDriver.tap(menu, menu.getChildAt(1));   // 热门直播: the category's live courses
        RecyclerView lives = AppDriver.follow().findViewById(R.id.rv_course);
        assertTrue(AppDriver.visibleTexts(lives).toString(), AppDriver.visibleTexts(lives).contains("直播 CPA会计直播精讲班") && lives.getAdapter().getItemCount() == 1);
        HomeJobsTest.tapItem(lives, 0);
        // Opens the live package's detail and reads the texts of its second page, the catalogue
        // fragment, to find both topic lessons.
        List<String> lessons = PackageDetailJobsTest.tab(AppDriver.follow(), 1, CourseCatalogsFragment.class);
        assertTrue(lessons.toString(), lessons.contains("长期股权投资专题") && lessons.contains("合并财务报表专题"));
    }

    @Test
    public void freeTrialsFollowTheChosenCategory() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        // Clears earlier starts so that follow() takes the free-trial list opened by the click
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.click(main.findViewById(R.id.tv_more_free_trial));
        Activity trials = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(trials.getWindow().getDecorView()).contains("初级会计实务精讲班"));
        ViewGroup toolbar = trials.findViewById(R.id.toolbar);
        // The toolbar's first child is its title, which opens the picker; here the trials screen,
        // not main, receives the choice.
        AppDriver.click(toolbar.getChildAt(0));   // the title: switch category
        pick(trials, "CPA会计");
        List<String> shown = AppDriver.visibleTexts(trials.findViewById(R.id.rv_free_trial));
        assertTrue(shown.contains("CPA会计免费体验课"));
        assertFalse(shown.contains("初级会计实务精讲班"));
        // The consult entry in the toolbar opens a dialog whose headset row is shown.
        AppDriver.tapOnScreen(trials, R.id.toolbar, "咨询");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_headset).isShown());
    }

    @Test
    public void boughtPackageOpensWithItsCatalogue() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        // Drops the starts recorded by sign-in, so the package screen is the next start followed.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity centre = AppDriver.launch(LearningCenterActivity.class, new Intent());
        RecyclerView mine = centre.findViewById(R.id.rv_all_course);
        // The learning centre's first row is the bought CPA package, which opens AllCourseActivity
        // with its chapter and first lesson listed.
        AppDriver.tap(mine, mine.getChildAt(0));
        Activity pkg = AppDriver.follow();
        assertEquals(AllCourseActivity.class, pkg.getClass());
        List<String> shown = AppDriver.visibleTexts(pkg.getWindow().getDecorView());
        assertTrue(shown.contains("CPA会计入门"));
        assertTrue(shown.contains("1.1 会计基本假设"));
        AppDriver.tapOnScreen(pkg, R.id.toolbar, "分享");
        // Sharing opens a popup whose WeChat entry is shown.
        assertTrue(MineTab.popup(R.id.iv_we_chat_share).isShown());
    }
    @Test
    public void packageLeftBelowAnotherShowsItsOwnHandouts() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        // The controller is kept so the test can move package 3 through its lifecycle by hand
        // while another package covers it.
        org.robolectric.android.controller.ActivityController<AllCourseActivity> bought =
                org.robolectric.Robolectric.buildActivity(AllCourseActivity.class, new Intent().putExtra("course_id", "3")).setup();
        AppDriver.settle();
        // Pausing and stopping puts the bought package where it would be when another screen
        // covers it.
        bought.pause().stop();
        AppDriver.launch(AllCourseActivity.class, new Intent().putExtra("course_id", "1"));   // one not bought, opened over it
        // Restarting and resuming brings it back to the front after package 1, which is not
        // bought, was opened above it.
        bought.restart().resume();
        AppDriver.settle();
        // Taps the handouts tab of the restarted screen; it must still list package 3's own
        // handout.
        AppDriver.tapOnScreen(bought.get(), AppDriver.withText(bought.get().getWindow().getDecorView(), "讲义"));
        List<String> shown = AppDriver.visibleTexts(bought.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("CPA会计入门讲义.pdf"));
    }
}
