/*
 * Inflates one layout holding a question list and an entry field, binds each MyCourseQa to a row,
 * and wires the close and send buttons before making the window a focusable, full-width bottom
 * sheet. The send handler reads the field at tap time and is the only path that passes text to the
 * caller's listener.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.valvador.app.R;
import com.valvador.app.bean.MyCourseQa;

import java.util.List;

/**
 * Bottom sheet with the user's own questions on the chapter, each with its answer or a no-reply
 * note, and a field to ask a new one. Send hands the text to OnClickListener and closes; empty
 * text only shows a toast.
 */
public class MyAnswerPopup extends PopupWindow {

    /**
     * Set after construction; while it is null, send still closes the popup and the text goes
     * nowhere.
     */
    private OnClickListener onClickListener;

    public MyAnswerPopup(Context context, List<MyCourseQa> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_my_answer, null);
        ListView lvMyAnswer = view.findViewById(R.id.lv_my_answer);
        EditText etQuestion = view.findViewById(R.id.et_question);
        lvMyAnswer.setAdapter(new CommonAdapter<MyCourseQa>(context, R.layout.item_answer_question, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, MyCourseQa item, int position) {
                // Shows the default avatar image when the user's picture fails to load.
                Glide.with(context).load(item.getUserAvatar()).apply(new RequestOptions().error(R.mipmap.avartar))
                        .into((ImageView) helper.getView(R.id.iv_user_image));
                helper.setText(R.id.tv_user_nickname, item.getUserName());
                helper.setText(R.id.tv_question_time, item.getQuestionTime());
                helper.setText(R.id.tv_question, item.getQuestion());
                // A row counts as answered when its answer text is non-empty; each bind sets both
                // the answer block and the no-reply note, so a row shows exactly one of them.
                boolean answered = !TextUtils.isEmpty(item.getAnswer());
                helper.setVisible(R.id.ll_answer, answered);
                helper.setVisible(R.id.tv_new_answer_time, answered);
                helper.setVisible(R.id.ll_no_reply, !answered);
                if (answered) {
                    helper.setText(R.id.tv_answer, item.getAnswer());
                    helper.setText(R.id.tv_new_answer_time, "最新回答  " + item.getAnswerTime());
                }
            }
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String question = etQuestion.getText().toString();
            // Only null or zero-length text is refused; the toast appears and the popup stays open
            // with the field as typed.
            if (TextUtils.isEmpty(question)) {
                Toast.makeText(context, "请输入问题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onClickListener != null) {
                onClickListener.onSendClickListener(question);
            }
            // Dismissal comes after the listener call, so the caller gets the text before the
            // popup closes.
            dismiss();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText inside the popup take keyboard input; adjust-resize shrinks
        // the window when the keyboard opens, keeping the field in view.
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimBottom);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onSendClickListener(String question);
    }
}
