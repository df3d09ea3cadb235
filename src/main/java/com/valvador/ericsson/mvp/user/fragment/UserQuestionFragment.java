/*
 * Shows a paged, pull-to-refresh list of user questions, filtered by an optional state taken from
 * the fragment arguments. initView reads the arguments and builds the adapter, initData asks the
 * presenter for the page held in the inherited pageNumber, and the presenter answers through
 * questionListSuccess or failure, which stop the refresh spinners and pick the content or empty
 * view. Page 1 replaces the adapter's rows while later pages append, and a failed load-more steps
 * pageNumber back so the next attempt asks for the same page again. Row taps open the reply or
 * detail screens with the row's id.
 */
package com.valvador.ericsson.mvp.user.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.UserQuestionAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.utils.Dimens;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.UserQuestionResult;
import com.valvador.ericsson.listener.QuestionListener;
import com.valvador.ericsson.mvp.user.activity.CommentReplyActivity;
import com.valvador.ericsson.mvp.user.activity.QuestionDetailActivity;
import com.valvador.ericsson.mvp.user.contract.UserQuestionContract;
import com.valvador.ericsson.mvp.user.presenter.UserQuestionPresenter;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class UserQuestionFragment extends SimpleMvpFragment<UserQuestionPresenter> implements UserQuestionContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;

    /**
     * Created in initView; failure and questionListSuccess call it without a null check.
     */
    private UserQuestionAdapter userQuestionAdapter;
    /**
     * Null when the arguments carried -1 or when there were no arguments, which the presenter
     * receives as no filter.
     */
    private Integer state;
    /**
     * Passed on to QuestionDetailActivity on each detail tap; null when no arguments were set.
     */
    private String msgId;

    /**
     * Values go into the arguments Bundle, which survives fragment re-creation, and initView reads
     * state and msgId back from it; pass -1 as state for an unfiltered list.
     */
    public static UserQuestionFragment newInstance(int state, String msgId, String objValue) {
        UserQuestionFragment questionFragment = new UserQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("msgId", msgId);
        bundle.putString("obj_value", objValue);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    protected UserQuestionPresenter createPresenter() {
        return new UserQuestionPresenter();
    }

    @Override
    public void failure(String prompt) {
        // Hides the loading dialog and spinners, undoes a load-more page step and shows the
        // presenter's error text.
        dismissLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Load-more raises pageNumber before its request, so a failed later page is undone here;
        // for example a failed page 3 leaves pageNumber at 2 and the next load-more asks for 3
        // again.
        if (pageNumber > 1) {
            pageNumber -= 1;
        }
        // With no rows loaded the empty view is shown, and tapping it retries through the listener
        // set in initData.
        if (userQuestionAdapter.getItemCount() == 0) {
            multiStatusView.showEmpty();
        } else {
            multiStatusView.showContent();
        }
        toast(prompt);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_base_recyclerview;
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the current page; the refresh and load-more handlers call initData again after
        // changing pageNumber, so each gesture also re-runs super.initData and sets these
        // listeners again.
        mPresenter.questionList(state, pageNumber);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Restarting at page 1 makes questionListSuccess replace the rows instead of
            // appending.
            pageNumber = 1;
            initData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; failure lowers it again if the load fails.
            pageNumber += 1;
            initData();
        });
        // Retries with whatever pageNumber currently holds.
        multiStatusView.setEmptyClickListener(v -> initData());
    }

    @Override
    public void fetchData() {

    }

    /**
     * Reloads page 1 without setting listeners again, and does nothing while there is no
     * presenter.
     */
    public void refreshData() {
        if (mPresenter != null) {
            pageNumber = 1;
            mPresenter.questionList(state, pageNumber);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // -1 means no state filter
            state = getArguments().getInt("state");
            if (state == -1) {
                state = null;
            }
            msgId = getArguments().getString("msgId");

        }
        // Creates the adapter that failure and questionListSuccess use.
        initAdapter();
        // The loading view stays until questionListSuccess or failure shows content or the empty
        // view.
        multiStatusView.showLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void initAdapter() {
        // Starts with an empty list; each row uses item_user_question, and rows are spaced by 10dp
        // converted to pixels over a light grey background.
        userQuestionAdapter = new UserQuestionAdapter(mAty, new ArrayList<>(), R.layout.item_user_question);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(Dimens.dp2px(10f)));
        recyclerView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        recyclerView.setAdapter(userQuestionAdapter);
        // Reply opens CommentReplyActivity with the question id; detail passes the question id,
        // this fragment's msgId and the question's reply content.
        userQuestionAdapter.setListener(new QuestionListener() {
            @Override
            public void reply(UserQuestionResult.EntitiesBean entitiesBean) {
                CommentReplyActivity.toThisActivity(getActivity(), entitiesBean.getId());
            }

            @Override
            public void findDetail(UserQuestionResult.EntitiesBean entitiesBean) {
                QuestionDetailActivity.toThisActivity(getActivity(), entitiesBean.getId(), msgId, entitiesBean.getReplyContent());
            }
        });
    }

    @Override
    public void questionListSuccess(UserQuestionResult questionResult) {
        dismissLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Content is shown first; an empty first page switches to the empty view below.
        multiStatusView.showContent();
        // Page 1 replaces all rows, so a refresh drops old ones, and a null or empty first page
        // clears the adapter.
        if (pageNumber == 1) {
            if (questionResult.getEntities() != null && questionResult.getEntities().size() > 0) {
                userQuestionAdapter.setData(questionResult.getEntities());
            } else {
                userQuestionAdapter.setData(new ArrayList<>());
                multiStatusView.showEmpty();
            }
        } else {
            // An empty later page leaves the rows as they are and shows a toast, and pageNumber is
            // not stepped back; after an empty page 3, the next load-more asks for page 4.
            if (questionResult.getEntities() == null || questionResult.getEntities().size() == 0) {
                toast("后面没有了！");
            } else {
                userQuestionAdapter.addAll(questionResult.getEntities());
            }
        }
    }
}
