/*
 * Robolectric tests open the education section from home menu entry 5 after signing in. The
 * enrolled account lands on EducationalEnhancementActivity with its bottom tabs, and the other
 * account lands on ApplyEducationActivity. The helpers education, tab and texts are also used by
 * EducationWorkJobsTest.
 */
package com.valvador.app.ui.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.home.HomeJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J25-J26: the education section from the home menu's entry, its tabs, and the application page. */
@RunWith(RobolectricTestRunner.class)
public class EducationJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Signs in, taps the home menu's education entry and returns the screen it opens. */
    static Activity education(String phone, String password) throws Exception {
        // The account decides which screen the entry opens.
        AppDriver.signIn(phone, password);
        View home = HomeJobsTest.home(AppDriver.launch(MainActivity.class, new Intent()));
        HomeJobsTest.tapItem(((ViewGroup) home.findViewById(R.id.vp_home_menu)).getChildAt(0), 5);
        return AppDriver.follow();
    }

    /** Taps the bottom tab at this index. */
    static void tab(Activity screen, int index) {
        // getChildAt counts only the tabs currently attached to the list.
        RecyclerView tabs = screen.findViewById(R.id.rv_tab_menu);
        AppDriver.tap(tabs, tabs.getChildAt(index));
    }

    /**
     * Joins all visible texts of the window into one list string, so contains matches part of any
     * text.
     */
    static String texts(Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView()).toString();
    }

    @Test
    public void enrolledStudentSeesCoursesRollAndNotices() throws Exception {
        Activity edu = education("13800000001", "123456");
        assertEquals(EducationalEnhancementActivity.class, edu.getClass());
        assertTrue(texts(edu), texts(edu).contains("基础会计"));
        assertTrue(texts(edu), texts(edu).contains("张老师"));

        tab(edu, 1);
        // Tab 1 moves the pager to page 1, where the student record checked below is shown.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) edu.findViewById(R.id.view_pager)).getCurrentItem());
        String roll = texts(edu);
        for (String s : new String[]{"王小明", "男", "网络教学", "专升本", "在读", "会计1班", "第1年", "已缴"}) {
            assertTrue(s + " in " + roll, roll.contains(s));
        }
        // A height above zero shows the payment list was laid out on the card.
        assertTrue(edu.findViewById(R.id.rv_payment_status).getHeight() > 0);   // the card scrolls to its payments
        // After 学籍异动 is tapped, the window shows the change checked below.
        AppDriver.click(AppDriver.withText(edu.getWindow().getDecorView(), "学籍异动"));
        String change = texts(edu);
        assertTrue(change, change.contains("专业") && change.contains("财务管理") && change.contains("2026-10-01"));

        tab(edu, 3);
        // Tab 3 lists notices; category 1 shows others, and message 0 opens its article page.
        assertTrue(texts(edu), texts(edu).contains("2026秋季学期选课通知"));
        RecyclerView categories = edu.findViewById(R.id.rv_category);
        AppDriver.tapIn(categories, categories.getChildAt(1));
        assertTrue(texts(edu), texts(edu).contains("期末考试安排"));
        RecyclerView messages = edu.findViewById(R.id.rv_message);
        AppDriver.tapIn(messages, messages.getChildAt(0));
        Activity detail = AppDriver.follow();
        String url = shadowOf((WebView) detail.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // The article URL is built on api.base and ends with article id 2.
        assertTrue(url, url.startsWith(System.getProperty("api.base")) && url.endsWith("/eduArticleDetails/2"));
    }

    @Test
    public void avatarTabRefusesAnUploadWithoutAPhotoAndBackLeaves() throws Exception {
        Activity edu = education("13800000001", "123456");
        // Each array receives the view's x and y on screen.
        int[] back = new int[2], service = new int[2], pager = new int[2];
        edu.findViewById(R.id.iv_back).getLocationOnScreen(back);
        edu.findViewById(R.id.iv_client_service).getLocationOnScreen(service);
        edu.findViewById(R.id.view_pager).getLocationOnScreen(pager);
        // Back and service must sit above the pager, with back to the left of service.
        assertTrue(back[1] + " " + service[1] + " above " + pager[1], back[1] < pager[1] && service[1] < pager[1] && back[0] < service[0]);
        tab(edu, 4);
        TextView upload = edu.findViewById(R.id.tv_upload_avatar);
        assertEquals("上传", upload.getText().toString());
        // Tapping upload with no photo chosen is refused with a toast.
        AppDriver.tapOnScreen(edu, upload);
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        // The service icon opens a dialog, which is dismissed so the back icon can be tapped next.
        AppDriver.tapOnScreen(edu, R.id.iv_client_service);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tapOnScreen(edu, R.id.iv_back);
        assertTrue(edu.isFinishing());
    }

    @Test
    public void userNotEnrolledIsSentToTheApplicationPage() throws Exception {
        // This account is not enrolled, so the entry opens the application page instead.
        Activity apply = education("13800000002", "abc12345");
        assertEquals(ApplyEducationActivity.class, apply.getClass());
        AppDriver.click(apply.findViewById(R.id.tv_sign_up));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
