/*
 * Shows a full-width popup that lists filter options. Tapping an option marks only that option as
 * chosen, reports the list and position to the callback, and closes the popup. The choice flags on
 * the shared items decide each row's colour. Every dismissal calls onDismissListener, whether it
 * comes from an item tap, a tap on the view with id view, or an outside touch.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.bean.LiveCond;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.List;

/**
 * 日期筛选
 */
public class DateFilterPopup extends PopupWindow {
    private Context context;
    private View popView;
    private NoScrollListView listView;
    private View view;
    private CommonAdapter adapter;
    private List<LiveCond.PayType> list;
    /**
     * The listener may stay null; both places that call it check for null first.
     */
    private CallbackListener callbackListener;

    public DateFilterPopup(Context context, List<LiveCond.PayType> list) {
        super(context);
        this.context = context;
        this.list = list;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popup_live_cond, null);

        setContentView(popView);                // 设置弹出窗体的View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);            // 设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);            // 设置弹出窗体的高
        setFocusable(true);                        // 设置弹出窗体可点击
        setTouchable(true);
        setOutsideTouchable(true);
        // The transparent background, together with outside touch, lets a tap outside the content
        // close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    // 设置弹出窗体的背景
        update();

        // Also fires after an item tap, so the callback receives onItemClickListener first and
        // then onDismissListener.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (callbackListener != null) {
                    callbackListener.onDismissListener();
                }
            }
        });

        // Looked up after setContentView and before initData, which uses both views.
        listView = popView.findViewById(R.id.lv_cond);
        view = popView.findViewById(R.id.view);

        initData();
    }

    private void initData() {
        adapter = new CommonAdapter<LiveCond.PayType>(context, R.layout.item_live_cond, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LiveCond.PayType item, int position) {
                helper.setText(R.id.tv_title, item.getName());
                // A chosen item is drawn blue and all others c3.
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, item.isChoice() ? R.color.blue : R.color.c3));
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rewrites every flag. Tapping position 2 of four items gives false, false, true,
                // false.
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        list.get(j).setChoice(true);
                    } else {
                        list.get(j).setChoice(false);
                    }
                }
                if (callbackListener != null) {
                    // The same list instance is passed, already holding the new flags.
                    callbackListener.onItemClickListener(list, i);
                }
                dismiss();
            }
        });
        // A tap on this view closes the popup without changing any flag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public interface CallbackListener {
        void onItemClickListener(List<LiveCond.PayType> list, int position);

        void onDismissListener();
    }
}
