package com.valvador.app.ui.learn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
public class Explore2 {
    static void p(Activity a) { ExploreJobs.p(a); }
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : "";
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + id + " " + t.replace("\n", "|") + " h=" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    MainActivity main;
    @Before public void setUp() throws Exception {
        AppDriver.startServer();
        ExploreJobs.signIn();
        while (AppDriver.follow() != null) { }
        com.valvador.app.utils.HawkUtils.saveLearnCategory("11", "初级会计职称");
        main = AppDriver.launch(MainActivity.class, new Intent());
        while (AppDriver.follow() != null) { }
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        AppDriver.tap(tabs, tabs.getChildAt(4));
    }
    Activity menu(int i) throws Exception {
        RecyclerView menu = main.findViewById(R.id.rv_learn_menu);
        AppDriver.tap(menu, menu.getChildAt(i));
        Activity a = AppDriver.follow(); p(a); return a;
    }
    Activity clickFollow(Activity a, int id) throws Exception { AppDriver.click(a.findViewById(id)); Activity b = AppDriver.follow(); p(b); return b; }
    Activity tapRow(Activity a, int rvId, int row) throws Exception {
        RecyclerView rv = a.findViewById(rvId);
        System.out.println("rows " + rv.getChildCount());
        AppDriver.tap(rv, rv.getChildAt(row)); Activity b = AppDriver.follow(); p(b); return b;
    }
    @Test public void j18() throws Exception {
        p(main);
        Activity s = menu(4);
        Activity r = clickFollow(main, R.id.ll_do_question_record);
    }
    @Test public void j20() throws Exception {
        Activity m = menu(2);
        Activity d = tapRow(m, R.id.rv_mock_exam, 0);
        Activity x = clickFollow(d, R.id.tv_real_machine);
        if (x != null) dump(x.getWindow().getDecorView(), "");
        Activity pre = menu(3);
    }
    @Test public void j21() throws Exception {
        Activity m = menu(1);
        if (m != null) dump(m.getWindow().getDecorView(), "");
        Activity d = tapRow(m, R.id.rv_practice_daily, 0);
    }
    Activity chapter() throws Exception {
        Activity c = menu(0);
        android.widget.ExpandableListView elv = c.findViewById(R.id.elv_test_list);
        elv.performItemClick(elv.getChildAt(0), 0, elv.getItemIdAtPosition(0));
        AppDriver.settle();
        AppDriver.click(elv.getChildAt(1).findViewById(R.id.tv_done_test));
        Activity d = AppDriver.follow(); p(d); return d;
    }
    static void tapChild(ViewGroup parent, View v) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (View c = v; c != parent; c = (View) c.getParent()) { x += c.getLeft(); y += c.getTop(); }
        long now = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle();
    }
    void option(Activity d, int i) {
        RecyclerView rv = d.findViewById(R.id.rv_exercise);
        android.widget.ListView opts = rv.getChildAt(0).findViewById(R.id.lv_answer_options);
        opts.performItemClick(opts.getChildAt(i), i, 0);
        AppDriver.settle();
    }
    @Test public void j22b() throws Exception {
        Activity d = chapter();
        option(d, 0);
        AppDriver.click(d.findViewById(R.id.tv_exercise_collect));
        p(d);
        Activity c = clickFollow(main, R.id.ll_wrong_question);
        RecyclerView rv = c.findViewById(R.id.rv_collect_test);
        tapChild(rv, rv.getChildAt(0).findViewById(R.id.tv_learn));
        Activity e = AppDriver.follow(); p(e);
        if (e != null) dump(e.getWindow().getDecorView(), "");
        Activity sh = clickFollow(e, R.id.tv_answer_sheet);
        Activity c2 = clickFollow(main, R.id.ll_collect_exam_questions);
        rv = c2.findViewById(R.id.rv_collect_test);
        tapChild(rv, rv.getChildAt(0).findViewById(R.id.tv_look));
        p(AppDriver.follow());
    }
    @Test public void j23b() throws Exception {
        Activity d = chapter();
        RecyclerView rv = d.findViewById(R.id.rv_exercise);
        tapChild(rv, rv.getChildAt(0).findViewById(R.id.tv_error_correction));
        Activity s = AppDriver.follow(); p(s);
        if (s != null) dump(s.getWindow().getDecorView(), "");
    }
    @Test public void j22() throws Exception {
        Activity c = clickFollow(main, R.id.ll_wrong_question);
        if (c != null) dump(c.getWindow().getDecorView(), "");
        Activity c2 = clickFollow(main, R.id.ll_collect_exam_questions);
    }
    @Test public void j23() throws Exception {
        Activity c = clickFollow(main, R.id.ll_error_correction);
    }
    @Test public void j24() throws Exception {
        Activity b = clickFollow(main, R.id.iv_buy_learn_member);
        if (b != null) dump(b.getWindow().getDecorView(), "");
        AppDriver.click(b.findViewById(R.id.tv_buy_now));
        p(b); p(AppDriver.follow());
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        if (dlg != null) System.out.println("dialog " + AppDriver.visibleTexts(dlg.getWindow().getDecorView()));
    }
}
