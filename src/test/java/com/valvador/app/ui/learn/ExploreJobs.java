package com.valvador.app.ui.learn;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreJobs {
    static void p(Activity a) { System.out.println("SCREEN " + (a == null ? "null" : AppDriver.describe(a)) + " toast=" + ShadowToast.getTextOfLatestToast()); }

    static void signIn() {
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        AppDriver.click(login.findViewById(R.id.iv_agreement));
        AppDriver.click(login.findViewById(R.id.tv_login));
        System.out.println("login toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void explore() throws Exception {
        AppDriver.startServer();
        signIn();
        while (AppDriver.follow() != null) { }
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        while (AppDriver.follow() != null) { }
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        System.out.println("tabs " + tabs.getChildCount());
        AppDriver.tap(tabs, tabs.getChildAt(4));
        p(main);
        RecyclerView menu = main.findViewById(R.id.rv_learn_menu);
        System.out.println("menu " + menu.getChildCount() + " h=" + menu.getHeight() + " w=" + menu.getWidth() + " items=" + menu.getAdapter().getItemCount() + " parent h=" + ((android.view.View) menu.getParent()).getHeight());
        AppDriver.tap(menu, menu.getChildAt(0));
        p(AppDriver.follow());
        com.valvador.app.utils.HawkUtils.saveLearnCategory("11", "初级会计职称");
        Activity a = AppDriver.launch(ChapterExerciseActivity.class, new Intent());
        p(a);
        android.widget.ExpandableListView elv = a.findViewById(R.id.elv_test_list);
        System.out.println("groups " + elv.getExpandableListAdapter().getGroupCount() + " children " + elv.getChildCount());
        elv.performItemClick(elv.getChildAt(0), 0, elv.getItemIdAtPosition(0));
        AppDriver.settle();
        p(a);
        for (int i = 0; i < elv.getChildCount(); i++) System.out.println(" row " + i + " " + AppDriver.visibleTexts(elv.getChildAt(i)));
        AppDriver.click(elv.getChildAt(1).findViewById(R.id.tv_done_test));
        Activity d = AppDriver.follow();
        p(d);
        RecyclerView rv = d.findViewById(R.id.rv_exercise);
        System.out.println("rv " + rv.getChildCount() + " " + rv.getHeight());
        android.widget.ListView opts = rv.getChildAt(0).findViewById(R.id.lv_answer_options);
        System.out.println("opts " + opts.getChildCount());
        opts.performItemClick(opts.getChildAt(1), 1, 0);
        AppDriver.settle();
        p(d);
        AppDriver.click(d.findViewById(R.id.tv_next_question));
        p(d);
        AppDriver.click(d.findViewById(R.id.tv_answer_sheet));
        Activity s = AppDriver.follow();
        p(s);
        AppDriver.click(s.findViewById(R.id.tv_submit));
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + AppDriver.visibleTexts(dlg.getWindow().getDecorView()));
        AppDriver.click(dlg.findViewById(R.id.tv_alert_positive));
        Activity r = AppDriver.follow();
        p(r);
        
    }
}
