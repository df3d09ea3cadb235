/*
 * Lists exam records in a paged RecyclerView set up by SimpleRecyclerActivity. initData asks the
 * presenter for the current pageNumber. getExamRecordSuccess replaces the list for page 1 and
 * appends for later pages. It shows the empty view when page 1 has no rows and a no-more toast
 * when a later page comes back empty.
 */
package com.valvador.ericsson.mvp.exam.activity;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.ExamRecordAdapter;
import com.valvador.ericsson.base.SimpleRecyclerActivity;
import com.valvador.ericsson.entity.ExamRecordListResult;
import com.valvador.ericsson.mvp.exam.contract.ExamRecordContract;
import com.valvador.ericsson.mvp.exam.presenter.ExamRecordPresenter;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;

public class ExamRecordActivity extends SimpleRecyclerActivity<ExamRecordPresenter> implements ExamRecordContract.View {

    private ExamRecordAdapter examRecordAdapter;

    @Override
    public void initTopBar() {
        simpleTitleBar.setTitle("考试记录");
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list; rows arrive only through getExamRecordSuccess.
        examRecordAdapter = new ExamRecordAdapter(mAty, new ArrayList<>(), R.layout.item_exam_record);
        recyclerView.setAdapter(examRecordAdapter);
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(2));
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getExamRecord(pageNumber);
    }

    @Override
    public void initView() {
        // Shows the content state at once, before any data has arrived.
        multiStatusView.showContent();
    }

    @Override
    public ExamRecordPresenter createPresenter() {
        return new ExamRecordPresenter();
    }

    @Override
    public void getExamRecordSuccess(ExamRecordListResult result) {
        // Called before any branching so that it runs on every successful response.
        complete();
        multiStatusView.showContent();
        // Page 1 replaces the adapter's data, so a reload discards earlier pages; a null or empty
        // page 1 switches to the empty view instead.
        if (pageNumber == 1) {
            if (result.getEntities() != null && result.getEntities().size() > 0) {
                examRecordAdapter.setData(result.getEntities());
            } else {
                multiStatusView.showEmpty();
            }
        } else {
            // Later pages append; an empty list shows a no-more toast and leaves the existing rows
            // as they are.
            if (result.getEntities() != null && result.getEntities().size() == 0) {
                toast("后面没有了！");
            } else {
                examRecordAdapter.addAll(result.getEntities());
            }
        }
    }
}
