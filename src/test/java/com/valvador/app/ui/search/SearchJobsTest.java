/*
 * Robolectric tests of search reached from the home tab. openSearch launches MainActivity, taps
 * the home tab's search bar and returns the screen that tap started. search types into that
 * screen's box and fires the keyboard's search action. texts gathers a screen's visible text into
 * one string, used both for checks and as failure messages. The tests follow results into course
 * and teacher pages, keep and clear a signed-in user's history, and check that an empty keyword
 * starts nothing.
 */
package com.valvador.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.home.HomeJobsTest;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J08: search from the home tab by hot word or typed keyword; a signed-in user's history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    static Activity openSearch() throws Exception {
        // The home view comes from HomeJobsTest.home, and AppDriver.follow returns the activity
        // that the click started.
        View home = HomeJobsTest.home(AppDriver.launch(MainActivity.class, new Intent()));
        AppDriver.click(home.findViewById(R.id.tv_search));
        return AppDriver.follow();
    }

    static void search(Activity screen, String keyword) {
        EditText input = screen.findViewById(R.id.input_key);
        input.setText(keyword);
        // IME_ACTION_SEARCH acts as the keyboard's search key; settling afterwards lets posted
        // work run before the caller follows the new screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
    }

    /**
     * Reads from the activity's decor view, so the whole window's visible text is gathered.
     */
    static String texts(Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView()).toString();
    }

    @Test
    public void hotWordAndTypedKeywordFindCoursesAndTeachers() throws Exception {
        Activity search = openSearch();
        ViewGroup hot = search.findViewById(R.id.tfl_hot_search);
        // Taps the third hot word; its result list starts with the free CPA trial course, whose
        // row opens course 3.
        AppDriver.click(hot.getChildAt(2));
        Activity result = AppDriver.follow();
        assertTrue(texts(result), texts(result).contains("CPA会计免费体验课"));
        HomeJobsTest.tapItem(result.findViewById(R.id.rv_search_result), 0);
        Activity next = AppDriver.follow();
        assertTrue(next instanceof PackageDetailsActivity);
        assertEquals("3", next.getIntent().getStringExtra("course_id"));

        // The search screen is still alive under the result, so a second keyword is typed into it
        // directly.
        search(search, "李");
        result = AppDriver.follow();
        // The teacher tab of the same result screen lists the matching teacher, and that row opens
        // the teacher's homepage.
        AppDriver.click(result.findViewById(R.id.tv_teacher));
        assertTrue(texts(result), texts(result).contains("李老师"));
        HomeJobsTest.tapItem(result.findViewById(R.id.rv_search_result), 0);
        next = AppDriver.follow();
        assertTrue(next instanceof TeacherHomepageActivity);
        assertTrue(texts(next).contains("中级会计职称"));
    }

    @Test
    public void signedInSearchesAreKeptUntilCleared() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        search(openSearch(), "冲刺");
        assertTrue(texts(AppDriver.follow()).contains("初级会计线下冲刺营"));
        // A fresh launch of the search screen shows the keyword just searched as history.
        Activity again = AppDriver.launch(HomeSearchActivity.class, new Intent());
        assertTrue(texts(again), texts(again).contains("冲刺"));
        AppDriver.click(again.findViewById(R.id.tv_clean_history));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        // Clearing empties the shown history at once, and the second launch below shows it stays
        // gone for later visits.
        assertFalse(texts(again).contains("冲刺"));
        assertFalse(texts(AppDriver.launch(HomeSearchActivity.class, new Intent())).contains("冲刺"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        Activity search = openSearch();
        search(search, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // follow gives null here because no new screen was started.
        assertEquals(null, AppDriver.follow());
    }
}
