/*
 * Binds one study package per row: required professional and public hours with progress bars, the
 * pass status, and an exam button whose color follows isAllowExam. Each hours section appears only
 * when its total is positive. The two subject buttons open SelectSubjectActivity with the
 * package's cid and a different index. The exam button either starts OnlineExamSystemActivity with
 * the package details or, when exams are not allowed, shows one of two toasts chosen by the
 * attempts left. The exam path casts mContext to Activity, so the adapter must be built with an
 * Activity context.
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

public class ExamCenterAdapter extends GoAdapter<LearnSubjectResult> {
    public ExamCenterAdapter(Context context, List<LearnSubjectResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final LearnSubjectResult item, int position) {
        // Both default to 100, which stands for a section with no required hours.
        double zytimeProgress = 100;
        double gxtimeProgress = 100;
        if (item.getZytime() > 0) {
            ((LinearLayout) holder.getView(R.id.ll_pro_view)).setVisibility(View.VISIBLE);
            // Shows the current hours followed by a slash in the section color, then the total in
            // dark text.
            holder.setHtml(R.id.tv_pro_time, "<font color=\"#31AF58\">" + item.getZytimeNow() + "/</font><font color=\"#161A21\">" + item.getZytime() + "</font>");
            // Percentage of the required hours done, passed straight to the bar.
            double p = item.getZytimeNow() / item.getZytime() * 100;
            zytimeProgress = p;
            ((SimpleProgressView) holder.getView(R.id.spv_pro)).setProgress(p);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_pro_view)).setVisibility(View.GONE);
        }

        if (item.getGxtime() > 0) {
            ((LinearLayout) holder.getView(R.id.ll_public_view)).setVisibility(View.VISIBLE);
            holder.setHtml(R.id.tv_public_time, "<font color=\"#EC6941\">" + item.getGxtimeNow() + "/</font><font color=\"#161A21\">" + item.getGxtime() + "</font>");
            double p = item.getGxtimeNow() / item.getGxtime() * 100;
            gxtimeProgress = p;
            ((SimpleProgressView) holder.getView(R.id.spv_public)).setProgress(p);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_public_view)).setVisibility(View.GONE);
        }

        // Passed only when getExamPassed is exactly 1; any other value shows the not-passed label
        // in dark text.
        boolean isPass = item.getExamPassed() == 1;

        if (gxtimeProgress >= 100 && zytimeProgress >= 100) {
            item.getExamTimesLeft();
        }
        boolean allowExam = item.isAllowExam();


        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_status, isPass ? "已通过" : "未通过")
                .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, isPass ? R.color.color_31AF58 : R.color.color_222222))
                .setHtml(R.id.tv_exam, "<strong>考试</strong>")
                .setViewBackgroundColor(R.id.tv_exam, ContextCompat.getColor(mContext, allowExam ? R.color.color_31AF58 : R.color.color_DDDDDD));
        // Captured by the exam listener as of this bind, so a later change to the item does not
        // reach it.
        final boolean finalAllowExam = allowExam;
        holder.setChildClickListener(R.id.tv_select_subject, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SelectSubjectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getCid());
                // The two subject handlers differ only in index, 0 here and 1 below; id is the
                // package cid.
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.setChildClickListener(R.id.tv_learn_subject, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SelectSubjectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getCid());//ComboId
                bundle.putInt("index", 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.setChildClickListener(R.id.tv_exam, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalAllowExam) {
                    // Copies the package's cid, order id, id and remaining attempts into the
                    // entity passed to the exam screen.
                    ExamInfoEntity examInfoEntity = new ExamInfoEntity();
                    examInfoEntity.setComboId(item.getCid());
                    examInfoEntity.setOrderId(item.getOid());
                    examInfoEntity.setId(item.getId());
                    examInfoEntity.setLastExamNumBer(item.getExamTimesLeft());
                    OnlineExamSystemActivity.toThisActivity((Activity) mContext, examInfoEntity);
                } else {
                    // Exactly zero attempts left gets the first toast; any other count, negative
                    // included, gets the second.
                    if (item.getExamTimesLeft() == 0) {
                        Toast.makeText(mContext, " 已经没有考试机会!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "没有考试机会，快去学习吧!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
