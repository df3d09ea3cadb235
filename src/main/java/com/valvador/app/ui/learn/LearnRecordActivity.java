/*
 * Shows the user's learning records as a paged list and lets each row resume or restart its
 * exercise. Records come from APIUtils2.getLearnRecord using pageNum and pageSize. Before each
 * call, the resume hook, pull-to-refresh or load-more sets loadMode, and the callback uses it to
 * decide whether the page replaces the adapter data or is appended. A row whose complete flag is
 * "0" opens DoChapterExercisesActivity at its saved question number. Any other row first calls
 * resetLearn and, once the server confirms, opens the same screen from question "1".
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.LearnRecord;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.ExerciseStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LearnRecordActivity extends BaseActivity {
    @BindView(R.id.rv_lrarn_record)
    RecyclerView rvLrarnRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private BaseQuickAdapter adapter;
    private List<LearnRecord> list;
    /**
     * The page index starts at 1 and is reset to 1 by both onResume and pull-to-refresh.
     */
    private int pageNum = 1;
    /**
     * Also the threshold for "no more data": a page shorter than this ends load-more.
     */
    private int pageSize = 10;
    private int loadMode = 0;//0：请求网络数据或下拉刷新，1：加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_learn_record;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        // Binds each LearnRecord into one item_learn_record row.
        adapter = new BaseQuickAdapter<LearnRecord, BaseViewHolder>(R.layout.item_learn_record, list) {

            @Override
            protected void convert(BaseViewHolder helper, LearnRecord item) {

                // ExerciseStatus.of maps the numeric record type to the label shown in brackets.
                helper.setText(R.id.tv_learn_type, "[" + ExerciseStatus.of(item.getType()).status + "]");
                helper.setText(R.id.tv_learn_title, item.getName());
                // The rate is correctCount × 100 ÷ itemCount, computed with the string helpers;
                // e.g. "8" correct of "10" gives "800" ÷ "10" = 80, shown as "80%".
                String correctRate = ToolUtil.twoStringDivide(ToolUtil.twoStringMultiply(item.getCorrectCount(), "100"), item.getItemCount());
                ((FixedTextView) helper.getView(R.id.tv_correct_rate)).setText(ToolUtil.formatDecimal(correctRate) + "%");
                ((FixedTextView) helper.getView(R.id.tv_learn_num)).setText("\t" + item.getAnswerCount() + "/" + item.getItemCount());
                // A complete value of "0" marks an unfinished record, so the button reads 继续做题
                // with the blue background; otherwise it reads 重新做题 with the black one. The click
                // handler below branches on the same test.
                helper.setText(R.id.tv_learn, item.getComplete().equals("0") ? "继续做题" : "重新做题");
                helper.setBackgroundRes(R.id.tv_learn, item.getComplete().equals("0") ? R.drawable.shape_blue_15dp : R.drawable.shape_black_15dp);
                // Registering the child click is what lets the OnItemChildClickListener receive
                // taps on this button.
                helper.addOnClickListener(R.id.tv_learn);
            }
        };
        rvLrarnRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvLrarnRecord.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, starting again from page 1 in
        // replace mode.
        loadMode = 0;
        pageNum = 1;
        getLearnRecord();
    }

    @Override
    public void initListener() {
        super.initListener();

        multiStatusLayout.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View view) {
                // Retries with the current pageNum and loadMode left as they were, so a failed
                // load-more retries the same page.
                getLearnRecord();
            }
        });

        rvLrarnRecord.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LearnRecord item = (LearnRecord) adapter.getItem(position);
                // Unfinished records resume directly; finished ones must be reset on the server
                // before they can be started again.
                if (item.getComplete().equals("0")) {

                    startDoExercise(item);

                } else {
                    resetLearn(item);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                getLearnRecord();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                // The page is advanced before the request and stepped back in onError if it fails.
                pageNum++;
                getLearnRecord();
            }
        });
    }

    //开始做题
    private void startDoExercise(LearnRecord item) {
        String pagerTopicNo;
        //等于0没做完，
        if (item.getComplete().equals("0")) {
            pagerTopicNo = item.getNo();
        } else {
            //重新做题
            pagerTopicNo = "1";
        }
        // Types other than 0–3 match no case and start nothing. Only type 0 passes a chapter id,
        // and only type 2 passes exam_pager_id.
        switch (item.getType()) {
            case 0:
                //章节练习
                mIntent.putExtra("intent_type", "chapter_exercise");
                mIntent.putExtra("intent_status", "normal");
                mIntent.putExtra("course_chapter_id", item.getChapterId());
                mIntent.putExtra("chapter_pager_key", item.getKey());
                mIntent.putExtra("pager_topic_no", pagerTopicNo);
                startActivity(mIntent, DoChapterExercisesActivity.class);
                break;
            case 1:
                //每日一练
                mIntent.putExtra("intent_type", "Daily_Exercises");
                mIntent.putExtra("intent_status", "normal");
                mIntent.putExtra("chapter_pager_key", item.getKey());
                mIntent.putExtra("pager_topic_no", pagerTopicNo);
                startActivity(mIntent, DoChapterExercisesActivity.class);
                break;
            case 2:
                //模考纠错
                mIntent.putExtra("intent_type", "exam_practice_mode");
                mIntent.putExtra("intent_status", "normal");
                mIntent.putExtra("chapter_pager_key", item.getKey());
                mIntent.putExtra("pager_topic_no", pagerTopicNo);
                mIntent.putExtra("exam_pager_id", item.getId());
                startActivity(mIntent, DoChapterExercisesActivity.class);

                break;
            case 3:
                //猜你所需
                mIntent.putExtra("intent_type", "Guess_Exercises");
                mIntent.putExtra("intent_status", "normal");
                mIntent.putExtra("chapter_pager_key", item.getKey());
                mIntent.putExtra("pager_topic_no", pagerTopicNo);
                startActivity(mIntent, DoChapterExercisesActivity.class);
                break;
        }
    }

    //拉取学习记录任务列表数据
    public void getLearnRecord() {
        // pageNum and pageSize are read when the request is built, so callers must set them and
        // loadMode first.
        APIUtils2.getInstance().getLearnRecord(mContext, pageNum, pageSize, new RxObserver<List<LearnRecord>>(mContext) {

            @Override
            public void onSuccess(List<LearnRecord> o, String msg) {
                // In replace mode the status view switches to empty or finished and the list is
                // swapped wholesale. In append mode the page is added after the existing rows.
                if (loadMode == 0) {
                    if (o.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    adapter.setNewData(o);
                } else {
                    adapter.addData(o);
                }
                // With pageSize 10, a page of 7 records marks the end of data, while a full page
                // of 10 re-enables load-more.
                if (o.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                // Undoes the increment made in onLoadMore. For example, if page 3 fails, pageNum
                // goes back to 2, and the next load-more asks for 3 again.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(errCode, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Runs when the request's progress ends, so the refresh layout's indicator is
                // handed to showRefreshHide after both success and error.
                showRefreshHide(refreshLayout);
            }
        });
    }

    //重置学习记录
    public void resetLearn(LearnRecord item) {
        // Sends the record's key to the server to clear its progress before the exercise restarts.
        APIUtils2.getInstance().resetLearn(mContext, item.getKey(), new RxObserver<EmptyData>(mContext, true) {

            @Override
            public void onSuccess(EmptyData o, String msg) {

                // The same item still has a complete value other than "0", so startDoExercise
                // opens it from question "1".
                startDoExercise(item);

            }

            @Override
            public void onError(String errCode, String msg) {
                showError(errCode, msg);
            }
        });
    }

    @Override
    public void doOperation(Context context) {

    }
}
