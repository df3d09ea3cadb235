/*
 * Reaches the points screen as entry index 3 of the Mine tab's main menu, checks the sign-in
 * calendar is laid out, and then drives one part of the points feature per test. The parts are
 * signing in, the income and expense tabs of the details screen, the earning-task screen and the
 * rules web page. The server starts once per class, so one user's sign-in state can carry across
 * tests.
 */
package com.valvador.app.ui.user.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.user.MineTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J34 points: sign in for points, the points details, the earning tasks and the rules. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity points(String phone, String password) throws Exception {
        // Chosen by position, not title, so a reordered menu opens a different screen.
        Activity points = MineTab.menu(MineTab.open(phone, password), R.id.rv_mine_menu, 3);
        RecyclerView days = points.findViewById(R.id.rv_integral);   // the sign-in calendar, on the default screen
        // Both the calendar and its child 7 must have height, so at least eight day cells are laid
        // out, not only the first.
        assertTrue(days.getHeight() > 0 && days.getChildAt(7).getHeight() > 0);
        assertTrue(AppDriver.visibleTexts(days).toString(), AppDriver.visibleTexts(days).contains("今日"));
        return points;
    }

    @Test
    public void signingInAddsPointsShownAsAGainFromSigningIn() throws Exception {
        Activity points = points("13800000002", "abc12345");
        AppDriver.click(points.findViewById(R.id.ll_integral));
        assertTrue(MineTab.texts(points), MineTab.texts(points).contains("已签到"));
        AppDriver.click(points.findViewById(R.id.ll_detailed));
        Activity details = AppDriver.follow();
        AppDriver.click(details.findViewById(R.id.tv_income));
        // The income tab must list the sign-in gain of 5 points.
        assertTrue(MineTab.texts(details), MineTab.texts(details).contains("+5, 签到"));
    }

    @Test
    public void pointsSpentOnAnOrderShowAsADeduction() throws Exception {
        // The first user must already hold a 20-point order deduction in the expense tab.
        AppDriver.click(points("13800000001", "123456").findViewById(R.id.ll_detailed));
        Activity details = AppDriver.follow();
        AppDriver.click(details.findViewById(R.id.tv_expend));
        assertTrue(MineTab.texts(details), MineTab.texts(details).contains("-20, 购买抵扣"));
    }

    @Test
    public void theTasksShowWhatIsDoneAndASecondSignInIsRefused() throws Exception {
        Activity points = points("13800000002", "abc12345");
        AppDriver.click(points.findViewById(R.id.ll_earn_integral));
        Activity tasks = AppDriver.follow();
        assertEquals("已完成", ((android.widget.TextView) tasks.findViewById(R.id.tv_idcard_bind_state)).getText().toString());
        // Two clicks guarantee the last toast is the refusal: the first signs in, or is refused
        // too if another test already signed this user in.
        AppDriver.click(tasks.findViewById(R.id.ll_sign_in_state));
        AppDriver.click(tasks.findViewById(R.id.ll_sign_in_state));
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRulesPageIsLoaded() throws Exception {
        AppDriver.click(points("13800000001", "123456").findViewById(R.id.ll_integral_rule));
        WebView web = AppDriver.follow().findViewById(R.id.wb_protocol);
        // The rules page address is api.base plus the fixed path, matched exactly.
        assertEquals(System.getProperty("api.base") + "api/common/view/Score", shadowOf(web).getLastLoadedUrl());
        assertTrue(AppDriver.page(shadowOf(web).getLastLoadedUrl()).contains("每日签到得5积分"));
    }
}
