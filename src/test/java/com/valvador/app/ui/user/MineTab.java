package com.valvador.app.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Test steps shared by the Mine tab's jobs: the tab itself, its menus, dialogs and list rows. */
public final class MineTab {
    private MineTab() {
    }

    /** Signs in, then the main screen (as the launcher reaches it) with its Mine tab chosen. */
    public static Activity open(String phone, String password) throws Exception {
        AppDriver.signIn(phone, password);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return tab(new Intent(Intent.ACTION_MAIN));
    }

    /** The main screen on the Mine tab, then the entry with this title; returns the screen it opens. */
    public static Activity open(String title) throws Exception {
        Activity main = tab(new Intent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int id : new int[]{R.id.rv_mine_menu, R.id.rv_my_course, R.id.rv_other_menu}) {
            RecyclerView rv = main.findViewById(id);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (title.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_menu_title)).getText().toString())) {
                    return menu(main, id, i);
                }
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static Activity tab(Intent intent) {
        MainActivity main = AppDriver.launch(MainActivity.class, intent);
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        AppDriver.tap(tabs, tabs.getChildAt(3));
        return main;
    }

    /** Taps entry i of one of the Mine tab's menus and follows to the screen it opens. */
    public static Activity menu(Activity main, int menuId, int i) throws Exception {
        RecyclerView rv = main.findViewById(menuId);
        AppDriver.tap(rv, rv.getChildAt(i));
        return AppDriver.follow();
    }

    /** Switches the screen's subject: the user opens the subject list, a group of it and taps the subject. */
    public static void switchSubject(Activity screen, int group, String subject) throws Exception {
        AppDriver.click(screen.findViewById(R.id.tv_switch_subject));
        Activity pick = AppDriver.follow();
        android.widget.ExpandableListView groups = pick.findViewById(R.id.elv_course);
        groups.expandGroup(group);
        AppDriver.settle();
        clickText(groups, subject);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(pick).getResultCode(), org.robolectric.Shadows.shadowOf(pick).getResultIntent());
        AppDriver.settle();
    }

    /** Clicks the view under root that shows a text, as the user would. */
    public static void clickText(View root, String text) {
        AppDriver.click(AppDriver.withText(root, text));
    }

    /** The texts of every row of a list, each row bound as the list would show it when scrolled to. */
    @SuppressWarnings("unchecked")
    public static String rows(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(AppDriver.visibleTexts(holder.itemView)).append('\n');
        }
        return out.toString();
    }

    /** The row of a list that shows a text. */
    public static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppDriver.visibleTexts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + AppDriver.visibleTexts(rv));
    }

    public static void tapRow(RecyclerView rv, int row, int viewId) {
        AppDriver.tapIn(rv, rv.getChildAt(row).findViewById(viewId));
    }

    /** What the stand-in now holds, asked as the signed-in user: the "data" of a GET. */
    public static com.google.gson.JsonElement api(String pathAndQuery) throws Exception {
        java.net.URLConnection c = new java.net.URL(System.getProperty("api.base") + pathAndQuery).openConnection();
        c.setRequestProperty("authentication", com.valvador.app.utils.HawkUtils.getToken());
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data");
    }

    /** A view of the popup window shown last. */
    public static <T extends View> T popup(int id) {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** A view of the dialog shown last, once it shows (some are built after a background load). */
    public static <T extends View> T dialog(int id) {
        for (int i = 0; i < 20 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(id) == null); i++) {
            AppDriver.settle();
        }
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(id);
    }

    /** Picks entry i of the action sheet shown last. */
    public static void sheet(int i) {
        AppDriver.click(((android.view.ViewGroup) dialog(R.id.ll_sheet_content)).getChildAt(i));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String texts(Activity a) {
        return AppDriver.visibleTexts(a.getWindow().getDecorView()).toString();
    }
}
