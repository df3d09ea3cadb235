/*
 * Shows the learning screen: a two-column grid of five menu entries, five shortcut views, and two
 * counts loaded from the server. initView builds menuList and mClasses in the same order, and the
 * grid's click listener uses the tapped position to pick the activity from mClasses, so the two
 * lists must stay aligned and equal in length. Every navigation path first checks
 * HawkUtils.isLogin and sends a logged-out user to LoginActivity instead. The counts are fetched
 * in onResume, so they refresh each time the screen comes back, but only while the user is logged
 * in.
 */
package com.valvador.app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.LearnHome;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.learn.BuyLearnMemberActivity;
import com.valvador.app.ui.learn.ChapterExerciseActivity;
import com.valvador.app.ui.learn.CollectExamTestActivity;
import com.valvador.app.ui.learn.ErrorCorrectionActivity;
import com.valvador.app.ui.learn.LearnRecordActivity;
import com.valvador.app.ui.learn.MockExamActivity;
import com.valvador.app.ui.learn.PracticeDailyActivity;
import com.valvador.app.ui.learn.PreExamTestActivity;
import com.valvador.app.ui.learn.StatisticalAnalysisActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;

import java.util.ArrayList;
import java.util.List;

public class LearnFragment extends BaseFragment {

    @BindView(R.id.rv_learn_menu)
    RecyclerView rvLearnMenu;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;

    /**
     * Creates the fragment with an empty argument bundle; no values are passed in.
     */
    public static LearnFragment newInstance() {
        Bundle args = new Bundle();
        LearnFragment fragment = new LearnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_learn;
    }

    /**
     * Grid entries in display order; each index matches the activity at the same index in
     * mClasses.
     */
    private List<MenuItem> menuList;
    private BaseQuickAdapter menuAdapter;
    /**
     * Activities opened by the grid, indexed by item position. It is filled in initView and read
     * by the listener set in initListener.
     */
    private Class<?>[] mClasses;

    @Override
    public void initView(View rootView) {
        menuList = new ArrayList<>();
        menuList.add(new MenuItem(R.mipmap.ic_chapter_exercises, "章节练习"));
        menuList.add(new MenuItem(R.mipmap.ic_practice_daily, "每日一练"));
        menuList.add(new MenuItem(R.mipmap.ic_simulation_exercise, "模拟考试"));
        menuList.add(new MenuItem(R.mipmap.ic_exam_pre_test, "考前押题"));
        menuList.add(new MenuItem(R.mipmap.ic_analysis, "统计分析"));
        // Each cell shows the item's image resource and title in item_test_menu's iv_image and
        // tv_title.
        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_test_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder holder, MenuItem item) {
                holder.setImageResource(R.id.iv_image, item.getImgS());
                holder.setText(R.id.tv_title, item.getTitle());
            }
        };
        // Two spans lay the five items out in three rows, with the last row holding a single cell.
        rvLearnMenu.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvLearnMenu.setAdapter(menuAdapter);
        // The order must mirror menuList; for example, tapping position 2, the third cell, opens
        // MockExamActivity.
        mClasses = new Class[]{
                ChapterExerciseActivity.class,//章节练习
                PracticeDailyActivity.class,//每日一练
                MockExamActivity.class,//模拟考试
                PreExamTestActivity.class,//考前押题
                StatisticalAnalysisActivity.class,//统计分析
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users trigger no request, so the counts keep whatever the views last showed.
        if (HawkUtils.isLogin()) {
            getLearnHome();
        }
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        rvLearnMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check runs before the array lookup, so a logged-out tap never opens a
                // menu activity.
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // position comes straight from the grid; an index past the end of mClasses would
                // throw, and matching lengths prevent that.
                startActivity(mClasses[position]);
            }
        });
    }

    @OnClick({R.id.iv_buy_learn_member, R.id.ll_collect_exam_questions, R.id.ll_do_question_record
            , R.id.ll_error_correction, R.id.ll_wrong_question})
    public void onClick(View view) {
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_buy_learn_member:// 购买学习会员
                startActivity(BuyLearnMemberActivity.class);
                break;
            case R.id.ll_collect_exam_questions:// 收藏试题
                // This case and the wrong-question case open the same activity. The intent_type
                // extra is all that differs between them, and putExtra replaces the key on each
                // click.
                mIntent.putExtra("intent_type", "collect_question");
                startActivity(mIntent, CollectExamTestActivity.class);
                break;
            case R.id.ll_do_question_record:// 做题记录
                startActivity(LearnRecordActivity.class);
                break;
            case R.id.ll_error_correction:// 纠错试题
                startActivity(ErrorCorrectionActivity.class);
                break;
            case R.id.ll_wrong_question:// 错题
                mIntent.putExtra("intent_type", "wrong_question");
                startActivity(mIntent, CollectExamTestActivity.class);
                break;
        }
    }

    public void getLearnHome() {
        APIUtils2.getInstance().getLearnHome(mContext, new RxObserver<LearnHome>(mContext) {
            @Override
            public void onSuccess(LearnHome learnHome, String msg) {
                // An empty string from the server is shown as "0"; any other value is shown as is.
                tvQuestionNum.setText(learnHome.getQuestionHis().equals("") ? "0" : learnHome.getQuestionHis());
                tvErrorNum.setText(learnHome.getCorrection().equals("") ? "0" : learnHome.getCorrection());
            }

            @Override
            public void onError(String code, String msg) {
                // Failures are handed to showError with the server code and message, and the
                // counts stay unchanged.
                showError(code, msg);
            }
        });
    }
}
