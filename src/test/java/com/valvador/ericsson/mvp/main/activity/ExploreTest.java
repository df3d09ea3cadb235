package com.valvador.ericsson.mvp.main.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void server() throws Exception { AppDriver.startServer(); }

    static void p(String tag, Activity a) {
        System.out.println("EXP " + tag + " " + (a == null ? "null toast=" + ShadowToast.getTextOfLatestToast() : AppDriver.describe(a)));
    }

    static RecyclerView rv(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { RecyclerView r = rv(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }

    static void clickFirst(Activity a) {
        RecyclerView r = rv(a.getWindow().getDecorView());
        System.out.println("EXP rv=" + r + " children=" + (r == null ? -1 : r.getChildCount()));
        if (r != null && r.getChildCount() > 0) AppDriver.click(r.getChildAt(0));
    }

    @Test
    public void tabs() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        for (int i = 1; i < 5; i++) {
            main.switchFragment(i);
            AppDriver.settle();
            p("tab" + i, main);
        }
    }

    @Test
    public void news() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        AppDriver.click(main.findViewById(R.id.ll_news));
        Activity list = AppDriver.follow();
        p("news", list);
        clickFirst(list);
        Activity d = AppDriver.follow();
        p("detail", d);
    }

    @Test
    public void subjects() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        main.switchFragment(1);
        AppDriver.settle();
        clickFirst(main);
        Activity buy = AppDriver.follow();
        p("buy", buy);
        AppDriver.click(buy.findViewById(R.id.tv_buy));
        Activity sub = AppDriver.follow();
        p("submit", sub);
    }

    @Test
    public void learn() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        main.switchFragment(2);
        AppDriver.settle();
        AppDriver.click(main.findViewById(R.id.tv_select_subject));
        Activity sel = AppDriver.follow();
        p("select", sel);
        clickFirst(sel);
        p("select-after", sel);
        AppDriver.click(main.findViewById(R.id.tv_learn_subject));
        Activity learned = AppDriver.follow();
        p("learned", learned);
        clickFirst(learned);
        Activity v = AppDriver.follow();
        p("video", v);
    }

    @Test
    public void exam() throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        main.switchFragment(4);
        AppDriver.settle();
        AppDriver.click(main.findViewById(R.id.cv_exam));
        Activity ec = AppDriver.follow();
        p("examcenter", ec);
        AppDriver.click(ec.findViewById(R.id.tv_exam));
        p("exam-next", AppDriver.follow());
        AppDriver.click(main.findViewById(R.id.iv_btn_setting));
        p("setup", AppDriver.follow());
    }
}
