package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;

import java.util.List;

/**
 * Drop-down filter list with single choice, like DateFilterPopup. The chosen row is drawn blue.
 * Picking a row marks it the only chosen one in the caller's list, reports the list and position
 * to the callback and closes; every close, picked or not, ends with the callback's
 * onDismissListener. Subclasses name the rows and, where their items keep one, the choice flag.
 */
public abstract class ListChoicePopup<T> extends PopupWindow {

    protected final Context context;
    protected final List<T> list;
    private Callback<T> callback;

    public ListChoicePopup(Context context, List<T> list) {
        super(context);
        this.context = context;
        this.list = list;
        View popView = LayoutInflater.from(context).inflate(R.layout.popup_live_cond, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        setOnDismissListener(() -> {
            if (callback != null) {
                callback.onDismissListener();
            }
        });

        ListView listView = popView.findViewById(R.id.lv_cond);
        listView.setAdapter(new CommonAdapter<T>(context, R.layout.item_live_cond, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, T item, int position) {
                helper.setText(R.id.tv_title, getName(item));
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, isChoice(item) ? R.color.blue : R.color.c3));
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < list.size(); i++) {
                setChoice(list.get(i), i == position);
            }
            if (callback != null) {
                callback.onItemClickListener(list, position);
            }
            dismiss();
        });
        popView.findViewById(R.id.view).setOnClickListener(v -> dismiss());
    }

    protected abstract String getName(T item);

    protected boolean isChoice(T item) {
        return false;
    }

    protected void setChoice(T item, boolean choice) {
    }

    protected void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public interface Callback<T> {
        void onItemClickListener(List<T> list, int position);

        void onDismissListener();
    }
}
