/*
 * Robolectric tests launch MainActivity and check its home tab: the feed texts from the API, the
 * banner pages, the course, trial and news lists and the category menu, each by the screen a tap
 * opens. home reaches the tab's view through the pager adapter's first item, and tapItem taps a
 * list's child by index; other test classes use both. The countdown test drives the lifecycle
 * itself with an ActivityController.
 */
package com.valvador.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.adapter.MainPagerAdapter;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.news.ExamNewsActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J07: the home feed from the API and the screens its banner, news, courses and category menu open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The main screen as WelcomeActivity starts it, and its home tab's view. */
    public static View home(MainActivity main) {
        // Takes item 0 of the pager's MainPagerAdapter and returns its fragment's view.
        return ((MainPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
    }

    /** Taps the list's item at index. */
    public static void tapItem(View list, int index) {
        // The index counts the children attached to the list, so only laid-out items can be
        // tapped.
        AppDriver.tap((ViewGroup) list, ((ViewGroup) list).getChildAt(index));
    }

    @Test
    public void feedShowsApiDataAndItsItemsOpenTheirScreens() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        View home = home(main);
        String texts = AppDriver.visibleTexts(home).toString();
        for (String s : new String[]{"中级会计", "初级会计实务精讲班", "免费初级会计公开课：会计要素", "报名", "直播+录播 中级财务管理直播班"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        assertTrue(AppDriver.visibleTexts(home.findViewById(R.id.rl_nav_layout)).contains("中级会计"));   // the category menu sits in the nav area
        String trial = AppDriver.visibleTexts(home.findViewById(R.id.ll_free_trial)).toString();   // the free trial section: 更多 and its courses
        assertTrue(trial, trial.contains("更多") && trial.contains("初级会计实务精讲班"));
        // Child 0 of the banner view holds its pages, and page 0 is the reminder ad.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.cb_home_banner)).getChildAt(0);
        AppDriver.tapOnScreen(main, bannerPages.getChildAt(0));   // the reminder ad opens its page
        String ad = org.robolectric.Shadows.shadowOf((android.webkit.WebView) AppDriver.follow().findViewById(R.id.wb_content)).getLastLoadedUrl();
        assertTrue(ad, AppDriver.page(ad).contains("请提前完成信息采集"));
        // Six seconds of main looper time let the banner's timer turn it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));   // the banner turns
        bannerPages.computeScroll();   // the frames, which the host doesn't draw, slide it to the second page
        // Page 1 of the banner opens a package's detail screen.
        AppDriver.tapOnScreen(main, bannerPages.getChildAt(1));
        Activity next = AppDriver.follow();
        assertTrue(next instanceof PackageDetailsActivity);
        assertTrue(AppDriver.visibleTexts(next.getWindow().getDecorView()).contains("初级会计实务精讲班"));

        // Package row 1 passes course_id 2 to the screen it opens.
        tapItem(home.findViewById(R.id.rv_course_package), 1);
        next = AppDriver.follow();
        assertEquals("2", next.getIntent().getStringExtra("course_id"));
        assertTrue(AppDriver.visibleTexts(next.getWindow().getDecorView()).contains("中级财务管理直播班"));

        tapItem(home.findViewById(R.id.rv_free_trial), 0);
        next = AppDriver.follow();
        assertTrue(next instanceof CourseWatchPlayActivity);
        assertTrue(AppDriver.visibleTexts(next.getWindow().getDecorView()).contains("1.1 会计的概念"));

        // Switches the news list to exam news before its first row is tapped.
        AppDriver.click(home.findViewById(R.id.tv_exam_news));
        tapItem(home.findViewById(R.id.rv_home_news), 0);
        next = AppDriver.follow();
        assertTrue(next instanceof ExamNewsActivity);
        assertEquals("2027年初级会计考试", next.getIntent().getStringExtra("news_title"));
    }

    @Test
    public void discountCountdownStopsWithTheHomeScreen() {
        // setup takes the activity through create, start and resume, and the controller lets the
        // test stop and destroy it later.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.settle();
        // Row 1 of the package list is the discounted course.
        TextView left = ((ViewGroup) home(controller.get()).findViewById(R.id.rv_course_package)).getChildAt(1).findViewById(R.id.tv_buy_or_date);
        assertTrue(left.getText().toString(), left.getText().toString().startsWith("剩"));   // the discounted course's time left
        controller.pause().stop().destroy();
        // Clearing the text after destroy means any later tick of the countdown would write it
        // again, so three seconds of looper time must leave it empty.
        left.setText("");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("", left.getText().toString());
    }

    @Test
    public void categoryEntryIsRememberedAndOpensTheCourseTab() {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        View menu = ((ViewGroup) home(main).findViewById(R.id.vp_home_menu)).getChildAt(0);
        // Menu item 2 stores the category's name and id through HawkUtils and switches the pager
        // to page 1.
        tapItem(menu, 2);
        assertEquals("CPA会计", HawkUtils.getCourseCategoryName());
        assertEquals("21", HawkUtils.getCourseCategoryId());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void enterpriseEntryOpensTheEnterpriseSignIn() throws Exception {
        View home = home(AppDriver.launch(MainActivity.class, new Intent()));
        // Item 6 of the first menu page is the enterprise entry.
        tapItem(((ViewGroup) home.findViewById(R.id.vp_home_menu)).getChildAt(0), 6);
        assertTrue(AppDriver.follow() instanceof EricssonLoginActivity);
    }

    @Test
    public void liveClassAndRegulationsAskAVisitorToSignIn() throws Exception {
        View home = home(AppDriver.launch(MainActivity.class, new Intent()));
        // No sign-in happens in this test; free public class row 0 and menu item 4 each lead to
        // LoginActivity.
        tapItem(home.findViewById(R.id.rv_free_public_class), 0);
        assertTrue(AppDriver.follow() instanceof LoginActivity);
        tapItem(((ViewGroup) home.findViewById(R.id.vp_home_menu)).getChildAt(0), 4);
        assertTrue(AppDriver.follow() instanceof LoginActivity);
    }
}
