package com.valvador.app.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.library.android.http.RetrofitHttp;
import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.adapter.MainPagerAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J01: the launcher start goes to the guide the first time, later to the main screen and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    static Activity launcher() throws Exception {
        AppDriver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return AppDriver.follow();
    }

    /** The launcher start, the guide left with its skip button: the main screen. */
    public static MainActivity startPastGuide() throws Exception {
        Activity guide = launcher();
        AppDriver.click(guide.findViewById(R.id.tv_skip));
        return (MainActivity) AppDriver.follow();
    }

    /** Taps a tab as the user would; the texts its page shows. */
    public static List<String> tab(MainActivity main, int index) {
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        AppDriver.tap(tabs, tabs.getChildAt(index));
        ViewPager pager = main.findViewById(R.id.view_pager);
        return AppDriver.visibleTexts(((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    @Test
    public void firstStartShowsGuide() throws Exception {
        assertTrue(launcher() instanceof GuideActivity);
    }

    @Test
    public void laterStartShowsTabsFromApiAndKeepsTheSession() throws Exception {
        startPastGuide();
        AppDriver.signIn("13800000002", "abc12345");
        // The process ends; the next one starts with only what the app stored.
        RetrofitHttp.user_session = "";
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = (MainActivity) launcher();
        String[] shown = {"初级会计实务精讲班", "CPA会计免费体验课", "初级会计公开课：会计要素", "小李"};
        for (int i = 0; i < shown.length; i++) {
            List<String> texts = tab(main, i);
            assertTrue(i + ": " + texts, texts.toString().contains(shown[i]));
        }
    }
}
