/*
 * Binds a learning-subject record to a row that shows progress for two kinds of hours, the zy pair
 * and the gx pair, plus a pass label and an exam button. Each progress block appears only when its
 * required total is positive; it then shows a colored "now/total" fraction and a percent bar. Two
 * buttons open SelectSubjectActivity with the subject id and an index of 0 or 1. The exam button
 * opens OnlineExamSystemActivity when the record allows an exam, and shows a toast otherwise.
 * mContext is cast to Activity on that path.
 */
package com.valvador.ericsson.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.ExamInfoEntity;
import com.valvador.ericsson.entity.LearnSubjectResult;
import com.valvador.ericsson.mvp.exam.activity.OnlineExamSystemActivity;
import com.valvador.ericsson.mvp.learn.activity.SelectSubjectActivity;
import com.valvador.ericsson.widget.SimpleProgressView;

import java.util.List;

public class LearnSubjectAdapter extends GoAdapter<LearnSubjectResult> {

    public LearnSubjectAdapter(Context context, List<LearnSubjectResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, LearnSubjectResult item, int position) {
        // Defaults to 100 when no hours of this kind are required, so a hidden block counts as
        // complete.
        double zyPercent = 100;
        if (item.getZytime() > 0) {
            ((LinearLayout) holder.getView(R.id.ll_pro_view)).setVisibility(View.VISIBLE);
            holder.setHtml(R.id.tv_pro_time, "<font color=\"#31AF58\">" + item.getZytimeNow() + "/</font><font color=\"#161A21\">" + item.getZytime() + "</font>");
            // Both values are cast to double so the ratio keeps its fraction; for example, 10 of
            // 40 gives 0.25 × 100 = 25.0.
            zyPercent = ((((double) item.getZytimeNow() / (double) item.getZytime()) * 100));
            ((SimpleProgressView) holder.getView(R.id.spv_pro)).setProgress(zyPercent);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_pro_view)).setVisibility(View.GONE);
        }
        double gxPercent = 100;
        if (item.getGxtime() > 0.0) {
            ((LinearLayout) holder.getView(R.id.ll_public_view)).setVisibility(View.VISIBLE);
            holder.setHtml(R.id.tv_public_time, "<font color=\"#EC6941\">" + item.getGxtimeNow() + "/</font><font color=\"#161A21\">" + item.getGxtime() + "</font>");
            // Same calculation for the gx hours; for example, 30 of 20 gives 150.0, which is
            // passed to the bar as it is.
            gxPercent = (((double) item.getGxtimeNow() / (double) item.getGxtime()) * 100);
            ((SimpleProgressView) holder.getView(R.id.spv_public)).setProgress(gxPercent);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_public_view)).setVisibility(View.GONE);
        }
        // Only an examPassed value of exactly 1 counts as passed; any other value shows the
        // not-passed text.
        boolean isPassed = item.getExamPassed() == 1;//是否通过
        boolean isExamStatus = (gxPercent >= 100.00 && zyPercent >= 100.00) && item.getExamTimesLeft() > 0;
        // allowExam alone decides the exam button's color and whether a tap starts the exam.
        boolean isTime = item.isAllowExam();
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_status, isPassed ? "已通过" : "未通过")

                .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, isPassed ? R.color.color_31AF58 : R.color.color_222222))
                .setHtml(R.id.tv_exam, "<strong>考试</strong>")

                .setViewBackgroundColor(R.id.tv_exam, ContextCompat.getColor(mContext, isTime ? R.color.color_31AF58 : R.color.color_DDDDDD));

        // This handler and the next are identical except for the index extra, 0 here and 1 there.
        holder.setChildClickListener(R.id.tv_select_subject, v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, SelectSubjectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            bundle.putInt("index", 0);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        holder.setChildClickListener(R.id.tv_learn_subject, v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, SelectSubjectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            bundle.putInt("index", 1);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        // When no exam is allowed, the toast tells zero remaining attempts apart from every other
        // case.
        holder.setChildClickListener(R.id.tv_exam, v -> {
            if (isTime) {
                ExamInfoEntity examInfo = new ExamInfoEntity();
                examInfo.setComboId(item.getCid());
                examInfo.setOrderId(item.getOid());
                examInfo.setId(item.getId());
                examInfo.setLastExamNumBer(item.getExamTimesLeft());
                // The remaining attempt count is passed on, so the exam screen gets the same value
                // this row was bound with.
                OnlineExamSystemActivity.toThisActivity((Activity) mContext, examInfo);
            } else {
                if (item.getExamTimesLeft() == 0) {
                    Toast.makeText(mContext, " 已经没有考试机会!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "没有考试机会，快去学习吧!", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
