/*
 * Connects MineFragment's view fields to the views in an inflated layout and routes taps on five
 * of those views to the fragment's onViewClicked(View), following ButterKnife's Unbinder contract.
 * The constructor looks up each view by id under source and assigns it to the fragment. It also
 * keeps a private reference to every clickable view. unbind() later nulls the fragment fields and
 * detaches those listeners, so it must be called exactly once, after binding and before the views
 * are discarded.
 */
package com.valvador.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private MineFragment target;

    /**
     * Clickable views are held here apart from the fragment's fields so unbind() can remove their
     * listeners after those fields are cleared. The sign-in row has only this holder and no
     * fragment field.
     */
    private View view7f09027a;
    private View view7f0906b2;
    private View view7f0907dd;
    private View view7f0902eb;
    private View view7f09048a;

    /**
     * Every lookup uses a required-view helper, so the layout under source must contain each id
     * with the expected type. Otherwise construction fails with an exception that quotes the field
     * or method description string.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        // This view backs both a field and a click handler, so it is fetched once as a plain View
        // and then cast rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage' and method 'onViewClicked'");
        target.ivUserImage = Utils.castView(view, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
        view7f09027a = view;
        // DebouncingOnClickListener passes on only the first of several clicks arriving in quick
        // succession. Every handler here forwards to the single onViewClicked(View), so the
        // fragment tells the five targets apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
        target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
        view7f0906b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSignInImage = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_image, "field 'ivSignInImage'", ImageView.class);
        target.tvSignInText = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_text, "field 'tvSignInText'", TextView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType' and method 'onViewClicked'");
        target.tvUserType = Utils.castView(view, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        view7f0907dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.rvMineMenu = Utils.findRequiredViewAsType(source, R.id.rv_mine_menu, "field 'rvMineMenu'", RecyclerView.class);
        target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
        target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvLearnRate = Utils.findRequiredViewAsType(source, R.id.tv_learn_rate, "field 'tvLearnRate'", TextView.class);
        target.tvLearnRecord = Utils.findRequiredViewAsType(source, R.id.tv_learn_record, "field 'tvLearnRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_learn_layout, "field 'llLearnLayout' and method 'onViewClicked'");
        target.llLearnLayout = Utils.castView(view, R.id.ll_learn_layout, "field 'llLearnLayout'", LinearLayout.class);
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
        target.rvOtherMenu = Utils.findRequiredViewAsType(source, R.id.rv_other_menu, "field 'rvOtherMenu'", RecyclerView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        // The sign-in row is wired only for clicks. The fragment keeps no field for it, so the
        // view is held only in view7f09048a.
        view = Utils.findRequiredView(source, R.id.rl_sign_in, "method 'onViewClicked'");
        view7f09048a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before this.target is cleared, so the fields can still be reset
        // while any repeat call sees null and throws.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's references lets the view hierarchy be collected while the
        // fragment object itself remains.
        target.llTitleLayout = null;
        target.ivUserImage = null;
        target.tvLoginRegister = null;
        target.ivSignInImage = null;
        target.tvSignInText = null;
        target.tvUserNickname = null;
        target.tvUserType = null;
        target.tvUserIntegral = null;
        target.llUserInfo = null;
        target.rvMineMenu = null;
        target.tvLearnTime = null;
        target.ivCourseImage = null;
        target.tvCourseTitle = null;
        target.tvCourseName = null;
        target.progressBar = null;
        target.tvLearnRate = null;
        target.tvLearnRecord = null;
        target.llLearnLayout = null;
        target.rvMyCourse = null;
        target.rvOtherMenu = null;
        target.nestedScroll = null;

        // Each listener captures the fragment, so it is removed to stop these views from keeping
        // the fragment reachable.
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
        view7f0907dd.setOnClickListener(null);
        view7f0907dd = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
        view7f09048a.setOnClickListener(null);
        view7f09048a = null;
    }
}
