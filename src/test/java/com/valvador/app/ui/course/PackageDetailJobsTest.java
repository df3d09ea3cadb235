/*
 * Robolectric tests open a course package from the main screen's course tab and check its detail
 * screen, the pages behind its tab menu and the course evaluation popup. openPackage reaches the
 * detail screen through CourseCatalogueJobsTest.courseTab. tab taps a menu row and reads the texts
 * of the fragment that page finds by class in the support fragment manager. The evaluation tests
 * sign in with different accounts and launch LiveAllEvaluationActivity directly.
 */
package com.valvador.app.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.course.fragment.CourseCatalogsFragment;
import com.valvador.app.ui.course.fragment.CourseEvaluationsFragment;
import com.valvador.app.ui.course.fragment.CourseWaresFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J13: a package's details, catalogue, evaluation and handout tabs; evaluating a course. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailJobsTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Taps the menu row at index and returns the texts of the page of this class; here 1 is the
     * catalogue, 2 the evaluations and 3 the handouts, so index and class must agree, and
     * getChildAt counts attached rows only.
     */
    static List<String> tab(Activity detail, int index, Class<? extends Fragment> page) {
        RecyclerView menu = detail.findViewById(R.id.rv_detail_menu);
        AppDriver.tap(menu, menu.getChildAt(index));
        return AppDriver.visibleTexts(page(detail, page));
    }

    /**
     * Returns the view of the first fragment that is an instance of page, or fails with an
     * AssertionError naming the class; the cast fails if detail is not a FragmentActivity.
     */
    private static View page(Activity detail, Class<? extends Fragment> page) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Launches the main screen anew on each call and taps the package row at position; it does not
     * sign in.
     */
    private static Activity openPackage(int position) throws Exception {
        View tab = CourseCatalogueJobsTest.courseTab(AppDriver.launch(MainActivity.class, new Intent()));
        RecyclerView packages = tab.findViewById(R.id.rv_course_package);
        AppDriver.tap(packages, packages.getChildAt(position));
        return AppDriver.follow();
    }

    @Test
    public void packageShowsItsDetailsCatalogueEvaluationsAndHandouts() throws Exception {
        Activity detail = openPackage(0);
        assertEquals(PackageDetailsActivity.class, detail.getClass());
        assertEquals("去报名", ((TextView) detail.findViewById(R.id.tv_go_sign_up)).getText().toString());
        // getGlobalVisibleRect is true only when some part of the view is on screen; seen is
        // scratch space shared by both calls.
        android.graphics.Rect seen = new android.graphics.Rect();   // title and price are on screen at first
        assertTrue(detail.findViewById(R.id.tv_live_course_title).getGlobalVisibleRect(seen) && detail.findViewById(R.id.tv_current_price).getGlobalVisibleRect(seen));
        List<String> shown = AppDriver.visibleTexts(detail.getWindow().getDecorView());   // not live, with a gift: no live banner or 公开课 tag
        assertTrue(shown.toString(), shown.contains("赠 初级会计实务教材") && !shown.contains("直播") && !shown.contains("公开课"));
        WebView web = detail.findViewById(R.id.wb_detail);
        // The expected URL is api.base followed directly by the path, so the property must end
        // with a slash for it to match.
        assertEquals(System.getProperty("api.base") + "api/common/view/course/1", shadowOf(web).getLastLoadedUrl());
        assertTrue(AppDriver.page(shadowOf(web).getLastLoadedUrl()).contains("本班系统讲解初级会计实务全部章节"));
        assertTrue(tab(detail, 1, CourseCatalogsFragment.class).contains("1.2 会计要素"));
        assertTrue(tab(detail, 2, CourseEvaluationsFragment.class).contains("讲得很清楚"));
        assertTrue(tab(detail, 3, CourseWaresFragment.class).contains("第一章讲义.pdf"));
        // Going back to the catalogue after the handouts checks that its page still shows its
        // chapters.
        assertTrue(tab(detail, 1, CourseCatalogsFragment.class).contains("1.2 会计要素"));   // back from 讲义
        View catalogue = page(detail, CourseCatalogsFragment.class);
        AppDriver.click(catalogue.findViewById(R.id.iv_switch_course));   // the package's other course
        RecyclerView courses = catalogue.findViewById(R.id.rv_switch_course);
        // Row 1 of the switcher list is the package's other course, whose first chapter the
        // catalogue then shows.
        AppDriver.tap(courses, courses.getChildAt(1));
        assertTrue(tab(detail, 1, CourseCatalogsFragment.class).contains("1.1 法律基础"));

        Activity other = openPackage(1);
        // The second package has no gift, so no visible text starts with 赠.
        assertTrue(AppDriver.visibleTexts(other.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("赠")));   // no gift
        assertTrue(tab(other, 1, CourseCatalogsFragment.class).contains("1.1 货币时间价值"));
        assertTrue(tab(other, 3, CourseWaresFragment.class).contains("财务管理公式表.pdf"));
        assertTrue(tab(other, 1, CourseCatalogsFragment.class).contains("1.1 货币时间价值"));
    }

    /**
     * Taps 评价 in the toolbar and returns the content of the latest popup window the application
     * has shown, which the tap is expected to open.
     */
    private static View evaluationPopup(Activity all) {
        AppDriver.tapOnScreen(all, R.id.toolbar, "评价");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void evaluatingACourseAddsTheEvaluationToItsList() throws Exception {
        AppDriver.signIn("13800000003", "buy12345");   // the account no other test reads
        Activity all = AppDriver.launch(LiveAllEvaluationActivity.class, new Intent().putExtra("course_id", "12"));
        View popup = evaluationPopup(all);
        RatingBar stars = popup.findViewById(R.id.rating_bar);
        // Each DPAD_RIGHT press moves the rating bar up a step, so four presses give the nonzero
        // rating the submit needs.
        for (int i = 0; i < 4; i++) stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ((TextView) popup.findViewById(R.id.et_input_text)).setText("资本成本讲得透");
        AppDriver.click(popup.findViewById(R.id.tv_submit));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The new evaluation shows in this screen's list without a relaunch.
        assertTrue(AppDriver.visibleTexts(all.findViewById(R.id.rv_course_evaluation)).contains("资本成本讲得透"));
    }

    @Test
    public void anEvaluationNeedsARating() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        // No rating is set before submitting, so the popup refuses it.
        Activity all = AppDriver.launch(LiveAllEvaluationActivity.class, new Intent().putExtra("course_id", "13"));
        View popup = evaluationPopup(all);
        ((TextView) popup.findViewById(R.id.et_input_text)).setText("没有打分");
        AppDriver.click(popup.findViewById(R.id.tv_submit));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
    }
}
