/*
 * Popup listing education terms by name that reports the tapped term to an optional callback. The
 * constructor inflates the layout. It makes the popup focusable and closable by an outside touch
 * over a transparent background, and finds the list plus a second view. initData then fills the
 * list through a CommonAdapter and wires the clicks. Tapping an item or that second view dismisses
 * the popup.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valvador.app.R;
import com.valvador.app.bean.EducationTerm;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.List;

public class TermPopup extends PopupWindow {
    private Context context;
    private View view, popView;
    private NoScrollListView listView;
    private CommonAdapter adapter;
    private List<EducationTerm> list;
    private CallbackListener callbackListener;

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }


    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public TermPopup(Context context, List<EducationTerm> list) {
        super(context);
        this.context = context;
        this.list = list;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popup_live_cond, null);

        // 导入布局
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Even fully transparent, a background drawable is needed for outside touches to dismiss a
        // PopupWindow on older Android versions.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.update();

        // Both lookups must come before initData, because initData dereferences listView and view.
        listView = (NoScrollListView) popView.findViewById(R.id.lv_cond);
        view = (View) popView.findViewById(R.id.view);

        initData();

    }

    private void initData() {
        // The same list backs both the adapter and the click lookup, so a click position maps
        // straight to the tapped term.
        adapter = new CommonAdapter<EducationTerm>(context, R.layout.item_live_cond, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, EducationTerm item, int position) {
                helper.setText(R.id.tv_title, item.getName());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (callbackListener != null) {
                callbackListener.onItemClickListener(list.get(position));
            }
            // Dismisses whether or not a callback is set.
            dismiss();
        });
        // Tapping this view only closes the popup; nothing is reported to the callback.
        view.setOnClickListener(v -> dismiss());
    }

    public interface CallbackListener{
        void onItemClickListener(EducationTerm term);
    }

}
