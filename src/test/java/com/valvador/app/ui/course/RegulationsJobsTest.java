/*
 * Robolectric tests reach the financial regulations list through home menu entry 4, narrow it with
 * FinancialSearchActivity and open a regulation's page. search carries the search screen's answer
 * back by hand: it hands the list's started-for-result intent, the search's result code and its
 * result intent to receiveResult on the list. AppDriver.settle then lets the list reload.
 */
package com.valvador.app.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.home.HomeJobsTest;
import com.valvador.app.ui.search.FinancialSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11: financial regulations from the home menu, narrowed on FinancialSearchActivity, opened as a page. */
@RunWith(RobolectricTestRunner.class)
public class RegulationsJobsTest {

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    static Activity regulations() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        View home = HomeJobsTest.home(AppDriver.launch(MainActivity.class, new Intent()));
        // Page 0 of the home menu pager, item 4, is the regulations entry.
        HomeJobsTest.tapItem(((ViewGroup) home.findViewById(R.id.vp_home_menu)).getChildAt(0), 4);
        return AppDriver.follow();
    }

    /** Opens the search from the toolbar's right button, fills it with fill and returns its answer to the list. */
    static void search(Activity list, java.util.function.Consumer<Activity> fill) throws Exception {
        // The toolbar's child at index 2 is taken as its right button, so this depends on the
        // toolbar's child order.
        AppDriver.click(((ViewGroup) list.findViewById(R.id.toolbar)).getChildAt(2));
        Activity search = AppDriver.follow();
        fill.accept(search);
        AppDriver.click(search.findViewById(R.id.tv_confirm));
        // Robolectric does not pass a result between activities by itself.
        // getNextStartedActivityForResult is null unless the list opened the search for a result,
        // and this line would then throw.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppDriver.settle();
    }

    static String texts(Activity screen) {
        return AppDriver.visibleTexts(screen.findViewById(R.id.rv_financial_regulations)).toString();
    }

    @Test
    public void titleAndRegionNarrowTheListAndOpenTheRegulation() throws Exception {
        Activity list = regulations();
        assertTrue(texts(list), texts(list).contains("企业会计准则第14号——收入") && texts(list).contains("北京市会计人员继续教育办法"));
        search(list, s -> {
            ((TextView) s.findViewById(R.id.et_title)).setText("继续教育");
            AppDriver.click(s.findViewById(R.id.tv_region));
            ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cond);
            // Clicks the region popup's first row, using a row view the adapter builds for
            // position 0.
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        });
        assertFalse(texts(list).contains("企业会计准则"));
        HomeJobsTest.tapItem(list.findViewById(R.id.rv_financial_regulations), 0);
        WebView page = AppDriver.follow().findViewById(R.id.wb_content);
        // Row 0 of the narrowed list opens the page whose URL ends with regulation 2's path.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/api/common/view/finance/2"));
    }

    @Test
    public void releaseUnitNarrowsTheList() throws Exception {
        Activity list = regulations();
        search(list, s -> ((TextView) s.findViewById(R.id.et_unit_name)).setText("财政部"));
        assertTrue(texts(list).contains("企业会计准则第14号——收入"));
        assertFalse(texts(list).contains("继续教育"));
    }

    @Test
    public void searchWithoutConditionsIsRefused() throws Exception {
        // Launched on its own, with no list waiting for a result, and confirmed with nothing
        // filled in.
        Activity search = AppDriver.launch(FinancialSearchActivity.class, new Intent());
        AppDriver.click(search.findViewById(R.id.tv_confirm));
        assertEquals("未选择搜索条件", ShadowToast.getTextOfLatestToast());
        // The refused search stays open.
        assertFalse(search.isFinishing());
    }
}
