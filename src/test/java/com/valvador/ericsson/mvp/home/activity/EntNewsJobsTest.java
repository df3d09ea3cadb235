package com.valvador.ericsson.mvp.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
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

    @Test
    public void newsListOpensTheArticlePage() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        AppDriver.click(main.findViewById(R.id.ll_news));
        Activity list = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("新收入准则解读"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppDriver.click(rv.getChildAt(0));
        Activity detail = AppDriver.follow();
        assertEquals(DetailActivity.class, detail.getClass());
        WebView web = detail.findViewById(R.id.progressWebView);
        assertEquals("file:////android_asset/html/article_detail.html?id=2&type=app/article/detail?type=0", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noticeListShowsOnlyNotices() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        AppDriver.click(main.findViewById(R.id.ll_notice));
        Activity list = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("关于2026年度会计人员继续教育的通知"));
        assertTrue(!AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("新收入准则解读"));
    }

    @Test
    public void regulationsListOpensItsArticle() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        AppDriver.click(main.findViewById(R.id.ll_finance));
        Activity list = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("小企业会计准则修订要点"));
        AppDriver.click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        String url = shadowOf((WebView) AppDriver.follow().findViewById(R.id.progressWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("?id=4&type=app/article/detail?type=2"));
        assertTrue(AppDriver.page(com.valvador.ericsson.common.app.BaseApi.BASE_API + "app/article/detail?type=2&id=4").contains("调整了收入与费用的列报"));   // what the page reads
    }
}
