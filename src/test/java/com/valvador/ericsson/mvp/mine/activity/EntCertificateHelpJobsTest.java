/*
 * Opens the certificate list and the help centre from the mine tab and follows their rows. tapRow
 * finds text inside the screen's recyclerView, clicks its parent row and returns the activity that
 * opened. The certificate row leads to ExamPassProveActivity carrying the image path in its
 * extras. Each help article opens in WebViewActivity; its loaded page is fetched to check the
 * body, and it is left by its title bar before the next row is tapped on the same help screen.
 */
package com.valvador.ericsson.mvp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.exam.activity.ExamPassProveActivity;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J52: the certificate list and the help centre, reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so every row of the lists is laid out
public class EntCertificateHelpJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity fromMine(int card) throws Exception {
        // The id picks which mine-tab entry is opened; the account is the same for both tests.
        return AppDriver.ericssonMine("zhangsan", "123456", card);
    }

    private static Activity tapRow(Activity list, String text) throws Exception {
        AppDriver.click((View) AppDriver.withText(list.findViewById(R.id.recyclerView), text).getParent());
        return AppDriver.follow();
    }

    @Test
    public void certificateOpensItsImage() throws Exception {
        Activity prove = tapRow(fromMine(R.id.cv_certificate), "2025年度会计继续教育（行政事业类）合格证明");
        assertEquals(ExamPassProveActivity.class, prove.getClass());
        // The extras are checked only as text, so the path passes under any key.
        assertTrue(prove.getIntent().getExtras().toString().contains("/ent/files/cert0.png"));
    }

    @Test
    public void helpArticleOpensInTheWebView() throws Exception {
        Activity help = fromMine(R.id.cv_help);
        assertTrue(AppDriver.visibleTexts(help.getWindow().getDecorView()).contains("2026-10-02"));
        for (String[] row : new String[][]{{"如何参加考试？", "核对信息即可开始考试"}, {"如何选课？", "勾选课程后确认"}}) {
            Activity page = tapRow(help, row[0]);
            assertEquals(WebViewActivity.class, page.getClass());
            String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.progressWebView)).getLastLoadedUrl();
            assertTrue(url, AppDriver.page(url).contains(row[1]));
            // Leaving returns to the help list for the next row.
            AppDriver.leaveByTopTitleBar(page);
        }
        AppDriver.leaveByTopTitleBar(help);
    }
}
