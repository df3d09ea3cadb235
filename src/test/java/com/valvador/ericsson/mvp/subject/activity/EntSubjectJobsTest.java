/*
 * Exercises the subject tab of the main screen against a server started once for the class.
 * openPackage() signs in, switches the main screen to its second fragment, waits for settle() and
 * taps the list child at a position, then returns the screen follow() gives. Position 1 is a
 * package not yet bought and position 0 one that is. The purchase test goes from the package sheet
 * to the order screen, then to the payment dialog and the result screen. The filter test taps
 * through the bottom navigation and checks where the year filter sits and what it does.
 */
package com.valvador.ericsson.mvp.subject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.ui.user.MineTab;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.main.activity.MainActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J45: a subject package chosen on the subject tab is ordered and paid for; the payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class EntSubjectJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity openPackage(int position) throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        main.switchFragment(1);
        // The list is read only after settle(), so the rows of the newly shown fragment are there
        // to tap.
        AppDriver.settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out child views, so position picks a row on screen rather than an
        // adapter position.
        AppDriver.click(list.getChildAt(position));
        return AppDriver.follow();
    }

    @Test
    public void packageIsOrderedAndPaymentStaysUnpaid() throws Exception {
        Activity buy = openPackage(1);
        assertTrue(AppDriver.visibleTexts(buy.getWindow().getDecorView()).contains("2025年度会计继续教育（行政事业类）"));
        AppDriver.click(buy.findViewById(R.id.tv_buy));
        Activity order = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(order.getWindow().getDecorView()).contains("￥100.00"));
        // The order screen's buy button opens a payment dialog, and the Alipay row is chosen
        // there.
        AppDriver.click(order.findViewById(R.id.tv_buy));
        Dialog pay = ShadowDialog.getLatestDialog();
        AppDriver.click(pay.findViewById(R.id.ll_alipay));
        Activity result = AppDriver.follow();
        assertEquals(PayResultActivity.class, result.getClass());
        assertTrue(AppDriver.visibleTexts(result.getWindow().getDecorView()).contains("支付失败！"));
    }

    @Test
    public void yearFilterAboveThePackagesNarrowsAndRestoresThem() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        // This test reaches the tab through its item in the bottom navigation instead of through
        // switchFragment.
        AppDriver.tapOnScreen(main, ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(1));
        TextView filter = main.findViewById(R.id.tv_time_select);
        int[] at = new int[2], list = new int[2];
        filter.getLocationOnScreen(at);
        main.findViewById(R.id.recyclerView).getLocationOnScreen(list);
        // The filter starts at 全部 (all) and its top lies above the list's top; the failure message
        // gives both y values.
        assertTrue(at[1] + " " + list[1], "全部".equals(filter.getText().toString()) && at[1] < list[1]);
        String of2026 = "2026年度会计继续教育（企业类）", of2025 = "2025年度会计继续教育（行政事业类）";
        for (String year : new String[]{"2025", "全部"}) {
            AppDriver.tapOnScreen(main, filter);
            AppDriver.click((View) AppDriver.withText(MineTab.popup(R.id.recyclerView), year).getParent());
            List<String> packages = AppDriver.visibleTexts(main.findViewById(R.id.recyclerView));
            // For 2025 the 2025 package shows and the 2026 one does not: contains(of2026) is false
            // and year.equals(全部) is false, so the equality holds. For 全部 both sides are true.
            assertTrue(year + packages, packages.contains(of2025) && packages.contains(of2026) == year.equals("全部") && filter.getText().toString().equals(year));
        }
    }

    @Test
    public void boughtPackageIsRefusedWithTheServersMessage() throws Exception {
        Activity buy = openPackage(0);
        AppDriver.click(buy.findViewById(R.id.tv_buy));
        assertEquals("您已购买该套餐", ShadowToast.getTextOfLatestToast());
    }
}
