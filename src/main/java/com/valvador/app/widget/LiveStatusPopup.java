/*
 * Drops down a list of live-status filters, highlights the chosen one and reports selection and
 * dismissal through CallbackListener. The constructor inflates popup_live_cond and configures a
 * focusable popup that accepts outside touches. initData binds each LiveStatus to a row whose
 * title turns blue when its choice flag is set. Tapping a row moves the flag to that entry, calls
 * back with the list and position, then dismisses, which fires the dismiss callback too. Tapping
 * the separate view in the layout only dismisses.
 */
package com.valvador.app.widget;

import android.content.Context;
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

public class LiveStatusPopup extends PopupWindow {

    private View popView;
    private NoScrollListView listView;
    private CommonAdapter adapter;
    private List<LiveCond.LiveStatus> list;
    private Context context;
    private CallbackListener callbackListener;
    /**
     * Clickable area in the layout, apart from the list, that closes the popup.
     */
    private View view;

    public LiveStatusPopup(Context context, List<LiveCond.LiveStatus> list) {
        super(context);
        this.context = context;
        this.list = list;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popup_live_cond, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Fully transparent colour (0), so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        update();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss callback runs on every close path, including after an item tap, so
                // callers see onItemClickListener followed by onDismissListener.
                if (callbackListener != null)
                    callbackListener.onDismissListener();
            }
        });
        listView = (NoScrollListView) popView.findViewById(R.id.lv_cond);
        view = popView.findViewById(R.id.view);
        initData();
    }

    private void initData() {
        adapter = new CommonAdapter<LiveCond.LiveStatus>(context, R.layout.item_live_cond, list) {
            @Override
            public void onUpdate(BaseAdapterHelper holper, LiveCond.LiveStatus liveCond, int position) {
                holper.setText(R.id.tv_title, liveCond.getDesc());
                if(liveCond.isChoice()){
                    holper.setTextColor(R.id.tv_title, ContextCompat.getColor(context,R.color.blue));
                } else {
                    holper.setTextColor(R.id.tv_title, ContextCompat.getColor(context,R.color.c3));
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one entry ends up with the choice flag; the list passed in is changed in
                // place, so the caller's objects reflect the choice.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoice(true);
                    } else {
                        list.get(i).setChoice(false);
                    }
                }
                if (callbackListener != null) {
                    // The callback receives the whole list plus the index; e.g. position 2 means
                    // list.get(2) is now the chosen entry.
                    callbackListener.onItemClickListener(list, position);
                }
                dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //自定义回调接口
    public interface CallbackListener {
        //消失的回调
        void onDismissListener();
        //点击选择后的回调
        void onItemClickListener(List<LiveCond.LiveStatus> list, int position);
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
