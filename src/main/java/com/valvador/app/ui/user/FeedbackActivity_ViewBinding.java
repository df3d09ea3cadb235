/*
 * Connects FeedbackActivity's view fields to the views in its layout and sends clicks to its
 * onViewClicked. The constructor looks up each required id and casts it into the matching field on
 * the target. For the five reason tabs, the add-picture button and the confirm button, it also
 * keeps the view and sets a debouncing listener. Those kept views exist only so unbind can remove
 * the listeners later. unbind clears the target's fields and the listeners, and works once per
 * binding.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

/**
 * Binds the feedback form's fields and routes the reason tabs, the add-picture button and submit
 * to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this also serves as the already-unbound flag.
     */
    private FeedbackActivity target;

    /**
     * These seven view references are kept only so unbind can detach their click listeners.
     */
    private View tvCourseView;
    private View tvLiveView;
    private View tvQuestionBankView;
    private View tvInformationView;
    private View tvOtherView;
    private View ivAddImgView;
    private View tvConfirmView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Binding an activity uses its window's decor view as the root, so the ids are searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the id
        // is missing from the layout, so each bound id must stay in it.
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
        target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
        tvCourseView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one. Its gate is shared by all such listeners, so a fast second tap, even on
        // another bound view, is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call this same method with the clicked view, so the handler
                // has to tell the views apart itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
        target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
        tvLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question_bank, "field 'tvQuestionBank' and method 'onViewClicked'");
        target.tvQuestionBank = Utils.castView(view, R.id.tv_question_bank, "field 'tvQuestionBank'", TextView.class);
        tvQuestionBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onViewClicked'");
        target.tvInformation = Utils.castView(view, R.id.tv_information, "field 'tvInformation'", TextView.class);
        tvInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so no view reference is kept for it.
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
        target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
        ivAddImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like etDescribe, these two are only bound to fields and get no click handling.
        target.rvFeedbackImage = Utils.findRequiredViewAsType(source, R.id.rv_feedback_image, "field 'rvFeedbackImage'", RecyclerView.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target before nulling the fields, so any later call sees the
        // cleared state.
        this.target = null;

        target.tvCourse = null;
        target.tvLive = null;
        target.tvQuestionBank = null;
        target.tvInformation = null;
        target.tvOther = null;
        target.etDescribe = null;
        target.ivAddImg = null;
        target.rvFeedbackImage = null;
        target.etQq = null;
        target.tvConfirm = null;

        // Removing each listener drops the anonymous listener that captures target, so the views
        // no longer reach the activity through this binding.
        tvCourseView.setOnClickListener(null);
        tvCourseView = null;
        tvLiveView.setOnClickListener(null);
        tvLiveView = null;
        tvQuestionBankView.setOnClickListener(null);
        tvQuestionBankView = null;
        tvInformationView.setOnClickListener(null);
        tvInformationView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        ivAddImgView.setOnClickListener(null);
        ivAddImgView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
