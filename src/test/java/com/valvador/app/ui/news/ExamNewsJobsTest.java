/*
 * Robolectric tests of the exam news list reached from the home feed's first news item. choose
 * opens a filter's drop-down and clicks one row, and the list is then read as visible text.
 * openFirst opens the top article, whose web view URL and fetched page are checked. A visitor's
 * download tap leads to sign-in; after signing in and granting storage access, the same tap saves
 * the file.
 */
package com.valvador.app.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.home.HomeJobsTest;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.user.MineTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J09: exam news from the home feed, narrowed by category and province, opened in NewsDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class ExamNewsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    static Activity openNews() throws Exception {
        // A new main screen with no sign-in; row 0 of the home news list opens the news screen.
        View home = HomeJobsTest.home(AppDriver.launch(MainActivity.class, new Intent()));
        HomeJobsTest.tapItem(home.findViewById(R.id.rv_home_news), 0);
        return AppDriver.follow();
    }

    /** Picks a row of the drop-down that a filter opened. */
    public static void choose(Activity news, int filter, int row) {
        AppDriver.click(news.findViewById(filter));
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cond);
        // The row view is built with the adapter's getView and a null convertView, so the click
        // works whether or not the popup's list has laid out children. Position and id are both
        // row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppDriver.settle();
    }

    static String texts(Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView()).toString();
    }

    static Activity openFirst(Activity news) throws Exception {
        HomeJobsTest.tapItem(news.findViewById(R.id.rv_news), 0);
        return AppDriver.follow();
    }

    static String url(Activity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.wb_content)).getLastLoadedUrl();
    }

    @Test
    public void categoryNarrowsTheListAndOpensTheArticle() throws Exception {
        Activity news = openNews();
        assertTrue(texts(news).contains("2027年初级会计报名"));
        // Category row 2 keeps only the syllabus item, so the sign-up notices drop out.
        choose(news, R.id.tv_exam_register, 2);
        assertTrue(texts(news), texts(news).contains("[全国]初级会计考试大纲变化解读"));
        assertFalse(texts(news).contains("报名通知"));
        Activity detail = openFirst(news);
        assertEquals(System.getProperty("api.base") + "platform/api/common/view/info/3", url(detail));
        assertTrue(AppDriver.page(url(detail)).contains("新大纲增加了数字化内容。"));
        AppDriver.tapOnScreen(detail, R.id.toolbar, "分享");
        assertTrue(com.valvador.app.ui.user.MineTab.popup(R.id.iv_we_chat_share).isShown());
    }

    @Test
    public void provinceNarrowsTheCategory() throws Exception {
        Activity news = openNews();
        // Category row 1 with province row 2 leaves the Shanghai notice and drops the Beijing one.
        choose(news, R.id.tv_exam_register, 1);
        choose(news, R.id.tv_location, 2);
        assertTrue(texts(news), texts(news).contains("[上海]上海2027年初级会计报名通知"));
        assertFalse(texts(news).contains("北京2027年"));
        assertTrue(url(openFirst(news)).endsWith("/api/common/view/info/2"));
    }

    @Test
    public void downloadAsksAVisitorToSignInThenSavesTheFile() throws Exception {
        Activity news = openNews();
        RecyclerView list = news.findViewById(R.id.rv_news);
        AppDriver.tapIn(list, list.getChildAt(0).findViewById(R.id.tv_download));
        // A visitor's download tap opens the login screen instead of downloading.
        assertEquals(LoginActivity.class, AppDriver.follow().getClass());

        // Signed in, the user taps it again: the news item's file downloads through the dialog.
        AppDriver.signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tapIn(list, list.getChildAt(0).findViewById(R.id.tv_download));
        // The saved file must begin with "%PDF", the header a PDF file starts with.
        assertTrue(AppDriver.awaitDownload("报名简章.pdf").startsWith("%PDF"));
    }
}
