/*
 * Shows the questions returned by getMyQuestion in a paged, pull-to-refresh list filtered by reply
 * status, and lets the user rate and comment on a replied question. Three tab labels set the
 * status filter ("" all, "1" unreplied, "2" replied) and reset paging. Every fetch goes through
 * doOperation to getMyQuestion, which reads the shared fields pageNum, pageSize, status and
 * loadMode to decide whether to replace or append the adapter's rows. Tapping a row's comment
 * label stores that row in questionIndex and opens a popup; its done button calls commentQa, which
 * updates that row in place when the server accepts.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.Question;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.widget.LiveEvaluationPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_all_answer)
    TextView tvAllAnswer;
    @BindView(R.id.tv_not_answer)
    TextView tvNotAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.rv_my_answer)
    RecyclerView rvMyAnswer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;


    /**
     * Starts out backed by list, but setNewData swaps in each server result, so commentQa re-reads
     * getData() before editing rows.
     */
    private BaseQuickAdapter mAdapter;
    private List<Question> list;
    private LiveEvaluationPopup evaluationPopup;
    /**
     * Read from the "intent_type" extra; when true the screen opens on the replied tab instead of
     * all questions.
     */
    private boolean isMessage = false;
    /**
     * Filter sent to the server, matching the item status values checked in convert: "" for all,
     * "1" for unreplied, "2" for replied.
     */
    private String status = "";
    /**
     * Starts at 1, grows by one per load-more, goes back to 1 on refresh or tab change, and is
     * rolled back when a load-more fails.
     */
    private int pageNum = 1;//页号
    private int pageSize = 10;//每页记录数
    /**
     * Read in getMyQuestion's callbacks: 0 replaces the adapter data, 1 appends to it.
     */
    private int loadMode = 0;//0：重刷，1：滚动
    /**
     * Adapter position of the row whose comment popup was last opened; commentQa's success
     * callback writes into this row.
     */
    private int questionIndex = 0;
    private TextView[] textViews;
    private int tvPosition = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Array order must match the tvPosition values 0, 1 and 2 used by setTextStatus and
        // onViewClicked.
        textViews = new TextView[]{tvAllAnswer, tvNotAnswer, tvAnswer};
        isMessage = getIntent().getBooleanExtra("intent_type", false);
        if (isMessage) {
            // From a message, tab 2 is highlighted and status is "2" so the first fetch returns
            // only replied questions; otherwise status stays "" and all are fetched.
            tvPosition = 2;
            status = "2";
        } else {
            tvPosition = 0;
        }
        // Must come after textViews is built, since setTextStatus walks that array.
        setTextStatus(tvPosition);
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        // convert only changes visibility for status "1" and "2"; item.getStatus() must not be
        // null because equals is called on it.
        mAdapter = new BaseQuickAdapter<Question, BaseViewHolder>(R.layout.item_my_question, list) {
            @Override
            protected void convert(BaseViewHolder helper, Question item) {
                // Falls back to the default avatar image when the user's avatar fails to load.
                Glide.with(mContext)
                        .load(item.getUserAvatar())
                        .apply(new RequestOptions().error(R.mipmap.avartar))
                        .into((ImageView) helper.getView(R.id.iv_user_image));
                helper.setText(R.id.tv_question_time, item.getQuestionTime());
                helper.setText(R.id.tv_user_nickname, item.getUserName());
                helper.setText(R.id.tv_question, item.getQuestion());
                helper.setText(R.id.tv_answer, item.getAnswer());
                helper.setText(R.id.tv_answer_user, item.getTeacherName());
                helper.setText(R.id.tv_new_answer_time, "最新回答\t\t" + item.getAnswerTime());
                // Unreplied rows hide the answer block and show the unreplied badge and the
                // no-reply area.
                if (item.getStatus().equals("1")) {
                    helper.setGone(R.id.ll_answer, false);
                    helper.setText(R.id.tv_reply_state, "未回复");
                    helper.setBackgroundRes(R.id.tv_reply_state, R.drawable.shape_blue_15dp);
                    helper.setVisible(R.id.ll_no_reply, true);
                } else if (item.getStatus().equals("2")) {
                    helper.setVisible(R.id.ll_answer, true);
                    helper.setText(R.id.tv_reply_state, "已回复");
                    helper.setBackgroundRes(R.id.tv_reply_state, R.drawable.shape_grey_button_15dp);
                    helper.setGone(R.id.ll_no_reply, false);
                    // A non-empty comment hides the comment button and shows the stored rating and
                    // text; null or "" shows the button and hides the comment block.
                    if (item.getComments() != null && !item.getComments().equals("")) {
                        helper.setGone(R.id.tv_comment, false);
                        helper.setGone(R.id.rl_comment_layout, true);
                        helper.setRating(R.id.rating_bar, item.getStar());
                        helper.setText(R.id.tv_comment_content, item.getComments());
                    } else {
                        helper.setGone(R.id.tv_comment, true);
                        helper.setGone(R.id.rl_comment_layout, false);
                    }
                    // Registers tv_comment as a child click target, so only replied rows can fire
                    // the item-child listener set in initListener.
                    helper.addOnClickListener(R.id.tv_comment);
                }
            }
        };
        rvMyAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyAnswer.setAdapter(mAdapter);
    }

    @Override
    public void doOperation(Context context) {
        getMyQuestion();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvMyAnswer.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the popup opens so the later success callback in commentQa knows
                // which row to update.
                questionIndex = position;
                Question question = (Question) adapter.getItem(position);
                showAnswerCommentPopup(question.getId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads from page 1 and replaces the list.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page and appends it; after pages 1 and 2 are shown, pageNum
                // becomes 3.
                loadMode = 1;
                pageNum += 1;
                doOperation(mContext);
            }
        });
    }

    @OnClick({R.id.tv_all_answer, R.id.tv_not_answer, R.id.tv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_answer:
                tvPosition = 0;
                setTextStatus(tvPosition);
                status = "";
                pageNum = 1;
                loadMode = 0;
                // Each tab shows the loading state, then fetches page 1 in replace mode, so the
                // old rows stay until the reply arrives.
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_not_answer:
                tvPosition = 1;
                setTextStatus(tvPosition);
                status = "1";
                pageNum = 1;
                loadMode = 0;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_answer:
                tvPosition = 2;
                setTextStatus(tvPosition);
                status = "2";
                pageNum = 1;
                loadMode = 0;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
        }
    }

    /**
     * Highlights the tab at position with color c16, 20sp and bold, and resets the other two to
     * c9, 18sp and normal.
     */
    private void setTextStatus(int position) {
        for (int i = 0; i < textViews.length; i++) {
            if (position == i) {
                textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c16));
                textViews[i].setTextSize(20);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                textViews[i].setTextSize(18);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * A new popup is created on every call and shown at the bottom of the window, using
     * tvAllAnswer only as the anchor for its window; id is captured for the done callback.
     */
    private void showAnswerCommentPopup(final String id) {
        evaluationPopup = new LiveEvaluationPopup(mContext, "question_comment");
        evaluationPopup.showAtLocation(tvAllAnswer, Gravity.BOTTOM, 0, 0);
        evaluationPopup.setOnClickListener(new LiveEvaluationPopup.OnClickListener() {
            @Override
            public void onDoneClickListener(String star, String comment) {
                commentQa(id, star, comment);
            }

            @Override
            public void onAllEvaluationClickListener() {

            }
        });
    }

    /**
     * Requests page pageNum of size pageSize for the current status filter.
     */
    private void getMyQuestion() {
        APIUtils.getInstance().getMyQuestion(mContext, pageNum, pageSize, status, new RxObserver<List<Question>>(mContext) {
            @Override
            public void onSuccess(List<Question> result, String msg) {
                // In replace mode the status view shows empty for zero rows and finished
                // otherwise, before the adapter data is swapped.
                if (loadMode == 0) {
                    if (result.size() > 0) {
                        multiStatusLayout.showFinished();
                    } else {
                        multiStatusLayout.showEmpty();
                    }
                    mAdapter.setNewData(result);
                } else {
                    mAdapter.addData(result);
                }
                // A short page ends paging: 7 rows with pageSize 10 disables further load-more,
                // while a full page of 10 re-enables it.
                if (result.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; a failure on page 3 sets pageNum back to 2.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum -= 1;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * On success the row at questionIndex is updated locally instead of refetching; star must
     * parse as a float, or Float.parseFloat throws inside the callback.
     */
    public void commentQa(String id, final String star, final String comment) {
        APIUtils2.getInstance().commentQa(mContext, id, star, comment, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData o, String msg) {
                // getData returns the adapter's current rows, which after setNewData are the
                // server result rather than the list built in initView.
                list = mAdapter.getData();
                list.get(questionIndex).setComments(comment);
                list.get(questionIndex).setStar(Float.parseFloat(star));
                // Rebinding runs convert again, which now shows the rating block and hides the
                // comment button for that row.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }


}
