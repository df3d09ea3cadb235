/*
 * Binds a user's question rows with the reply and the evaluation of that reply. Teacher name and
 * avatar are filled first, then admin name and avatar replace them when no teacher name exists.
 * Visibility is set in two passes: the reply state picks between the no-reply block and the reply
 * button, then a non-empty evaluation hides the button and shows the evaluation block. The
 * look-more and reply clicks go to the QuestionListener set through setListener.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.UserQuestionResult;
import com.valvador.ericsson.listener.QuestionListener;
import com.valvador.ericsson.widget.SimpleButton;

import java.util.List;

public class UserQuestionAdapter extends GoAdapter<UserQuestionResult.EntitiesBean> {
    /**
     * Stays null until setListener is called; every click handler checks it first, so a click with
     * no listener does nothing.
     */
    QuestionListener listener;

    public UserQuestionAdapter(Context context, List<UserQuestionResult.EntitiesBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, UserQuestionResult.EntitiesBean item, int position) {
        if (item.getReplyid() > 0){
            item.getEvalType();
        }
        // A null teacher name is shown as an empty string, so the admin fallback below fills it
        // only when an admin name exists. The eval type is trimmed through toString, and null
        // gives an empty string.
        holder.setText(R.id.tv_name, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_user_reply_time, item.getReplytime())
                .setText(R.id.tv_user_name, item.getTeacherName() != null ? item.getTeacherName() : "")
                .setText(R.id.tv_content, item.getReplyContent())
                .setText(R.id.tv_comment_type, item.getEvalType() != null ? item.getEvalType().toString().trim() +"":"")
                .setText(R.id.tv_comment_content, item.getEvalContent());
        GlideUtil.loadAvatar(mContext, item.getTeacherImg(), (ImageView) holder.getView(R.id.iv_user_icon));

        // The admin name and avatar are used only when there is no teacher name. Each one replaces
        // the teacher value only when it is non-null.
        if (item.getTeacherName() == null) {
            if (item.getAdminName() != null) {
                ((TextView) holder.getView(R.id.tv_user_name)).setText(item.getAdminName());
            }
            if (item.getAdminImg() != null) {
                GlideUtil.loadAvatar(mContext, item.getAdminImg(), (ImageView) holder.getView(R.id.iv_user_icon));
            }
        }

        ((SimpleButton) holder.getView(R.id.btn_look_more)).setOnClickListener(view -> {
            if (listener != null) {
                listener.findDetail(item);
            }
        });

        ((LinearLayout) holder.getView(R.id.ll_reply)).setVisibility(View.VISIBLE);
        SimpleButton btn = ((SimpleButton) holder.getView(R.id.btn_comment_reply));
        // With no reply (null or empty), only rl_not_reply shows. With a reply, only the reply
        // button shows and gets its click handler.
        if (TextUtils.isEmpty(item.getReplyContent())) {
            ((RelativeLayout) holder.getView(R.id.rl_not_reply)).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.getView(R.id.ll_comment_reply)).setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.ll_reply)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_comment_reply)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.rl_not_reply)).setVisibility(View.GONE);
            ((SimpleButton) holder.getView(R.id.btn_comment_reply)).setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.reply(item);
                    }
                }
            });
        }
        // Runs after the reply branch and overrides it. For example, reply "ok" with evaluation
        // "good" ends with the button hidden and ll_comment_reply shown. With no reply but an
        // evaluation, ll_comment_reply is set visible while its ll_reply parent stays gone.
        if (!TextUtils.isEmpty(item.getEvalContent())) {
            btn.setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.ll_comment_reply)).setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.getView(R.id.rl_not_reply)).setVisibility(View.GONE);

        }
    }


    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }
}
