package com.valvador.app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric, the host here, launches the launcher activity as a phone's
 * launcher would, against the API stand-in, follows the app where it goes on its own and prints what the
 * user sees. -Dstart.run=first starts with fresh data (the guide), -Dstart.run=later after the guide is done.
 * -Dstart.section=enterprise starts the enterprise section's launcher instead; it skips the guide and, given
 * -Dstart.user and -Dstart.password, signs in and shows the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        if ("enterprise".equals(System.getProperty("start.section"))) {
            startEnterprise();
            return;
        }
        if ("later".equals(System.getProperty("start.run"))) {
            launchFromLauncher();
            Activity guide = AppDriver.follow();
            print(guide);
            // The user leaves the guide; the next launch goes straight to the main screen.
            Activity after = finishGuide(guide);
            if (after != null) print(after);
        }
        Activity main = launchFromLauncher();
        Activity next;
        while ((next = AppDriver.follow()) != null) {
            main = next;
            print(main);
            if (main.getClass().getSimpleName().equals("MainActivity")) {
                showTabs(main);
                break;
            }
        }
    }

    private static void startEnterprise() throws Exception {
        Activity screen = AppDriver.launch(com.valvador.ericsson.mvp.main.activity.SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        while (screen != null) {
            print(screen);
            if (screen instanceof com.valvador.ericsson.mvp.main.activity.MainActivity) {
                for (int tab = 0; tab < 5; tab++) {
                    ((com.valvador.ericsson.mvp.main.activity.MainActivity) screen).switchFragment(tab);
                    AppDriver.settle();
                    System.out.println("  tab " + tab + ": " + AppDriver.visibleTexts(screen.getWindow().getDecorView()));
                }
                return;
            }
            if (screen instanceof com.valvador.ericsson.mvp.main.activity.GuideActivity) {
                AppDriver.click(screen.findViewById(com.valvador.ericsson.R.id.iv_skip));
            } else if (screen instanceof com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity && System.getProperty("start.user") != null) {
                ((android.widget.TextView) screen.findViewById(com.valvador.ericsson.R.id.et_input_login_phone)).setText(System.getProperty("start.user"));
                ((android.widget.TextView) screen.findViewById(com.valvador.ericsson.R.id.et_input_login_password)).setText(System.getProperty("start.password"));
                AppDriver.click(screen.findViewById(com.valvador.ericsson.R.id.btn_login));
            }
            screen = AppDriver.follow();
        }
    }

    private static Activity launchFromLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class, intent);
        print(welcome);
        return welcome;
    }

    private static Activity finishGuide(Activity guide) throws Exception {
        if (guide == null) return null;
        AppDriver.click(guide.findViewById(R.id.tv_skip));
        return AppDriver.follow();
    }

    private static void showTabs(Activity main) {
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            AppDriver.tap(tabs, tabs.getChildAt(i));
            ViewGroup pager = main.findViewById(R.id.view_pager);
            for (int p = 0; p < pager.getChildCount(); p++) {
                if (pager.getChildAt(p).getLeft() == pager.getScrollX()) {
                    System.out.println("  tab " + i + ": " + AppDriver.visibleTexts(pager.getChildAt(p)));
                }
            }
        }
    }

    private static void print(Activity activity) {
        if (activity != null) System.out.println("SCREEN " + AppDriver.describe(activity));
    }
}
