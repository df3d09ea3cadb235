package com.valvador.app.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;

/** Test helper: the main screen's Mine tab, and its menu entries opened as the user taps them. */
final class Mine {

    private Mine() {
    }

    /** Opens the main screen on the Mine tab, then the entry with this title; returns the screen it opens. */
    static Activity open(String title) throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        AppDriver.tap(tabs, tabs.getChildAt(3));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int id : new int[]{R.id.rv_mine_menu, R.id.rv_my_course, R.id.rv_other_menu}) {
            RecyclerView menu = main.findViewById(id);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View item = menu.getChildAt(i);
                if (title.equals(((TextView) item.findViewById(R.id.tv_menu_title)).getText().toString())) {
                    AppDriver.tap(menu, item);
                    return AppDriver.follow();
                }
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Taps a view inside a list's row through the list's touch handling, as a finger would. */
    static void tapIn(RecyclerView list, View descendant) {
        android.graphics.Rect rect = new android.graphics.Rect();
        descendant.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(descendant, rect);
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        AppDriver.settle();
    }

    /** Clicks the text view showing this text under a view, as the user would. */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            AppDriver.click(root);
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The texts of every row of a list, each row bound as the list would show it when scrolled to. */
    @SuppressWarnings("unchecked")
    static String rows(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(AppDriver.visibleTexts(holder.itemView)).append('\n');
        }
        return out.toString();
    }

    /** The texts shown under a view. */
    static String texts(View view) {
        return AppDriver.visibleTexts(view).toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
