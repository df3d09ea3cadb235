/*
 * Robolectric tests of the earn-commission screen, opened from the Mine tab by its label. One test
 * checks which courses the recorded and live tabs list for a signed-in user, then shares one
 * through the details screen's toolbar popup. The other picks a subject and checks that both tabs
 * narrow to it. The subject lives in the static EarnCommissionActivity.categoryId, which the
 * @Before method resets before each test.
 */
package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.course.PackageDetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J35: the courses to earn commission on, recorded and live, by subject; sharing one of them. */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** A new process: the screen's static subject starts empty. */
    @Before
    public void freshProcess() {
        // Without this reset, a subject picked in one test would carry into the next in the same
        // JVM, since a static field outlives the activity.
        EarnCommissionActivity.categoryId = "";
    }

    @Test
    public void listsPaidCoursesAndSharesOne() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        Activity earn = MineTab.open("分享赚钱");
        RecyclerView recorded = earn.findViewById(R.id.rv_recorded_lesson);
        String shown = MineTab.rows(recorded);
        assertTrue(shown, shown.contains("初级会计实务精讲班") && shown.contains("中级财务管理直播班"));
        // The free CPA trial course is not offered for commission.
        assertFalse(shown, shown.contains("CPA会计免费体验课"));
        AppDriver.click(earn.findViewById(R.id.tv_Live_lesson));
        shown = MineTab.rows(earn.findViewById(R.id.rv_living_lesson));
        assertTrue(shown, shown.contains("中级财管直播：资本成本"));
        assertFalse(shown, shown.contains("初级会计公开课：会计要素"));

        AppDriver.tap(recorded, recorded.getChildAt(0));
        Activity details = AppDriver.follow();
        assertEquals(PackageDetailsActivity.class, details.getClass());
        ViewGroup toolbar = details.findViewById(R.id.toolbar);
        // The toolbar's third child opens the share popup.
        AppDriver.tap(toolbar, toolbar.getChildAt(2));
        // The popup is taken as the latest one recorded by Robolectric's application shadow,
        // rather than looked up through the activity.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping QQ share closes the popup, and in this environment the share ends with the
        // cancelled toast.
        AppDriver.click(popup.getContentView().findViewById(R.id.iv_qq_share));
        assertFalse(popup.isShowing());
        assertEquals("分享取消了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedSubjectNarrowsBothTabs() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        Activity earn = MineTab.open("分享赚钱");
        // Switches the subject through MineTab.switchSubject, and the title then shows the chosen
        // name.
        MineTab.switchSubject(earn, 0, "中级会计职称");
        assertEquals("中级会计职称", ((android.widget.TextView) earn.findViewById(R.id.tv_subject_title)).getText().toString());
        String recorded = MineTab.rows(earn.findViewById(R.id.rv_recorded_lesson));
        assertTrue(recorded, recorded.contains("中级财务管理直播班"));
        assertFalse(recorded, recorded.contains("初级会计实务精讲班"));
        String live = MineTab.rows(earn.findViewById(R.id.rv_living_lesson));
        assertTrue(live, live.contains("中级财管直播：资本成本"));
    }
}
