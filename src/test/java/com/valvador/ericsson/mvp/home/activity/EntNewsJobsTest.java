/*
 * Checks the second app's home news under Robolectric against a server started once per class.
 * Each home entry opens a list, and the list's first row opens DetailActivity, whose WebView loads
 * a local asset page carrying the article id and type. The test then fetches the API address that
 * page reads, to check the article body. Next it scrolls the home screen until the news ticker
 * shows whole and taps each of its two rows, checking that each opens its own article page. A last
 * test checks that the notice list holds notices but not news articles.
 */
package com.valvador.ericsson.mvp.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.common.app.BaseApi;
import com.valvador.ericsson.mvp.main.activity.DetailActivity;
import com.valvador.ericsson.mvp.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J44: a news list opened from the home tab, and an article opened from it. */
@RunWith(RobolectricTestRunner.class)
public class EntNewsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The list that one of the home's news entries opens. */
    private static Activity list(MainActivity main, int entry) throws Exception {
        // Clicks the entry on the main screen and returns the list activity it starts.
        AppDriver.click(main.findViewById(entry));
        return AppDriver.follow();
    }

    @Test
    public void newsListsOpenTheirArticlePages() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        int[] entries = {R.id.ll_news, R.id.ll_finance};
        String[][] articles = {{"新收入准则解读", "2", "0", "收入确认五步法"}, {"小企业会计准则修订要点", "4", "2", "调整了收入与费用的列报"}};   // title, id, type, text
        // entries[i] and articles[i] go together: each entry's list must show that article first.
        for (int i = 0; i < entries.length; i++) {
            String[] a = articles[i];
            Activity list = list(main, entries[i]);
            assertTrue(AppDriver.visibleTexts(list.getWindow().getDecorView()).contains(a[0]));
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            AppDriver.click(rv.getChildAt(0));
            Activity detail = AppDriver.follow();
            assertEquals(DetailActivity.class, detail.getClass());
            WebView web = detail.findViewById(R.id.progressWebView);
            // The query's type value itself carries the API path and the article type; for the
            // first entry that is id=2 and type=app/article/detail?type=0.
            assertEquals("file:////android_asset/html/article_detail.html?id=" + a[1] + "&type=app/article/detail?type=" + a[2], shadowOf(web).getLastLoadedUrl());
            assertTrue(AppDriver.page(BaseApi.BASE_API + "app/article/detail?type=" + a[2] + "&id=" + a[1]).contains(a[3]));   // what the page reads
            // Leaves both screens, so that the next entry is clicked on the main screen again.
            AppDriver.leaveByTopTitleBar(detail);
            AppDriver.leaveByTopTitleBar(list);
        }

        // The home's scrolling news (the articles after the two shown fixed): each row, tapped, opens its own article.
        String[][] scrolling = {{"继续教育学时认定办法", "3"}, {"小企业会计准则修订要点", "4"}};   // title, id
        int[] rows = {R.id.rl_news_title_one, R.id.rl_news_title_two};
        View ticker = main.findViewById(R.id.news_scroll_layout);
        // The ticker's grandparent is taken as the scrolling home container.
        View home = (View) ticker.getParent().getParent();
        home.scrollTo(0, ticker.getBottom() - home.getHeight());   // the user scrolls the home up until it shows whole, above the tab bar
        AppDriver.settle();
        for (int i = 0; i < rows.length; i++) {
            // The rows are looked up inside the ticker, so only the scrolling news is checked.
            View row = ticker.findViewById(rows[i]);
            assertTrue(AppDriver.visibleTexts(row).toString(), AppDriver.visibleTexts(row).contains(scrolling[i][0]));
            AppDriver.tapOnScreen(main, row);
            WebView web = AppDriver.follow().findViewById(R.id.progressWebView);
            // Both scrolling rows open type 0 articles.
            assertEquals("file:////android_asset/html/article_detail.html?id=" + scrolling[i][1] + "&type=app/article/detail?type=0", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void noticeListShowsOnlyNotices() throws Exception {
        Activity list = list((MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456"), R.id.ll_notice);
        assertTrue(AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("关于2026年度会计人员继续教育的通知"));
        // The notice list must not contain a news article title.
        assertTrue(!AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("新收入准则解读"));
    }
}
