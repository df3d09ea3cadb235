/*
 * Lists subjects for purchase in a paged, pull-to-refresh RecyclerView, filtered by a year picked
 * from a popup list. initView builds both lists and the popup, shows the loading view and requests
 * the year list. Refresh, load-more, the empty and error retries and a year pick all reload
 * through initData, which requests the inherited pageNumber for the current yearId. Replies arrive
 * in subjectListSuccess, which replaces the list on page 1 and appends on later pages, or in
 * failure. Tapping a subject opens BuySubjectActivity for it.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SubjectBuyAdapter;
import com.valvador.ericsson.adapter.YearAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.ComboYearListResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.mvp.subject.activity.BuySubjectActivity;
import com.valvador.ericsson.mvp.subject.contract.SubjectContract;
import com.valvador.ericsson.mvp.subject.presenter.SubjectPresenter;
import com.valvador.ericsson.widget.BasePopupWindow;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目购买的Fragment
 */
public class SubjectFragment extends SimpleMvpFragment<SubjectPresenter> implements SubjectContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    /**
     * null means no year is sent; any pick with an id below 1, such as the -1 all entry, sets
     * null, and any other pick sets its id.
     */
    private Integer yearId = null;
    private SubjectBuyAdapter subjectBuyAdapter;
    @BindView(R.id.iv_next_icon)
    ImageView ivNextIcon;
    private List<ComboYearListResult> yearListResults;
    private YearAdapter yearAdapter;
    private BasePopupWindow yearSelectPopupView;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;

    @Override
    protected SubjectPresenter createPresenter() {
        return new SubjectPresenter();
    }

    public static SubjectFragment newInstance() {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        subjectBuyAdapter = new SubjectBuyAdapter(mAty, new ArrayList<>(), R.layout.item_subject_buy);
        subjectBuyAdapter.setOnItemClickListener((itemView, item, position) -> {
            SubjectListResult subjectListResult = (SubjectListResult) item;
            BuySubjectActivity.toThisActivity(mAty, subjectListResult);
        });
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.setAdapter(subjectBuyAdapter);

        View view = LayoutInflater.from(mAty).inflate(R.layout.layout_recyclerview, null);
        RecyclerView yearRecyclerView = (RecyclerView) vById(view, R.id.recyclerView);
        yearListResults = new ArrayList<>();
        yearListResults.add(new ComboYearListResult(-1, "全部"));

        yearAdapter = new YearAdapter(mAty, yearListResults, R.layout.litem_recycler_string);
        // Closes the popup (it is showing during a pick), shows the chosen name, sets yearId and
        // reloads from page 1; for example, picking the -1 all entry makes subjectList receive
        // null for the year.
        yearAdapter.setOnItemClickListener((itemView, item, position) -> {
            dismissPopupView();
            ComboYearListResult comboYearListResult = (ComboYearListResult) item;
            tvTimeSelect.setText(comboYearListResult.getName());
            if (comboYearListResult.getId() < 1) {
                yearId = null;
            } else {
                yearId = comboYearListResult.getId();
            }
            pageNumber = 1;
            initData();
        });
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        yearRecyclerView.addItemDecoration(new LinearLayoutItemDecoration(DividerItemDecoration.VERTICAL));
        yearRecyclerView.setAdapter(yearAdapter);
        // Popup width is a third of the screen width, e.g. 360 px on a 1080 px display; height
        // wraps the list, and outside touches close it.
        yearSelectPopupView = new BasePopupWindow.Builder(mAty)
                .setView(view).setWidthAndHeight(mAty.getResources().getDisplayMetrics().widthPixels / 3, LinearLayout.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.popupWindowAnim).setOutsideTouchable(true).create();
        // Runs however the popup closes, restoring full window alpha and the ic_arrow_right icon
        // that onViewClicked swapped out.
        yearSelectPopupView.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                ivNextIcon.setImageDrawable(ContextCompat.getDrawable(mAty, R.mipmap.ic_arrow_right));
            }
        });
        // Only the year list is requested here; subjectListSuccess and failure are the callbacks
        // that replace the loading view with content.
        multiStatusView.showLoading();
        mPresenter.getComboYearList();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                initData();
            }
        });
        srlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the reply counts as a later page and
                // is appended.
                pageNumber += 1;
                initData();
            }
        });
        //空布局视图按钮监听
        multiStatusView.setEmptyClickListener(view -> initData());
        //错误布局视图按钮监听(可以是网络错误，或其他错误，自己定义)
        multiStatusView.setErrorClickListener(view -> initData());
    }

    /**
     * Ends both refresh animations and shows the content view, so items already listed stay
     * visible after an error.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        multiStatusView.showContent();
        // A failed load-more gives back the page number that onLoadMore raised.
        if (pageNumber > 1) {
            // Example: a failed load of page 3 sets pageNumber back to 2, so the next load-more
            // asks for page 3 again; a failed page 1 stays at 1.
            pageNumber -= 1;
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {
        super.initData();
        // Uses the pageNumber the caller left: refresh and year picks set 1, load-more adds one,
        // and the empty and error retries reuse the current value.
        mPresenter.subjectList(yearId, pageNumber);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_subject;
    }

    @Override
    public void subjectListSuccess(List<SubjectListResult> dataList) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        multiStatusView.showContent();
        // showContent above runs first, so on an empty first page showEmpty replaces it and the
        // adapter keeps its data; an empty later page shows a no-more toast and appends nothing.
        if (pageNumber == 1) {
            if (dataList.size() == 0) {
                multiStatusView.showEmpty();
            } else {
                subjectBuyAdapter.setData(dataList);
            }
        } else {
            if (dataList.size() == 0) {
                toast("后面没有了！");
            }
            subjectBuyAdapter.addAll(dataList);
        }
    }

    @Override
    public void getComboYearListSuccess(List<ComboYearListResult> dataList) {
        // Adds the all entry to the received list in place, at index 0, before it becomes the
        // adapter data.
        dataList.add(0, new ComboYearListResult(-1, "全部"));
        yearListResults = dataList;
        yearAdapter.setData(yearListResults);
    }

    /**
     * Toggles the popup: closes it when showing, otherwise drops it down below the year label.
     */
    private void dismissPopupView() {
        if (yearSelectPopupView.isShowing()) {
            yearSelectPopupView.dismiss();
        } else {
            yearSelectPopupView.showAsDropDown(vById(R.id.tv_time_select));
        }
    }

    @OnClick(R.id.tv_time_select)
    public void onViewClicked() {
        ivNextIcon.setImageDrawable(ContextCompat.getDrawable(mAty, R.mipmap.ic_arrow_next));
        dismissPopupView();
    }


    @Override
    public void fragmentVisibleHint(boolean isVisibleToUser) {
        super.fragmentVisibleHint(isVisibleToUser);
        Log.i("isVisibleToUser", String.valueOf(isVisibleToUser));
        // Hiding the fragment closes an open year popup; the null check covers calls before
        // initView has built it.
        if (!isVisibleToUser) {
            if (yearSelectPopupView != null) {
                yearSelectPopupView.dismiss();
            }
        }
    }

    /**
     * 切换页面时关闭年份选择弹窗
     */
    public void switchFragment() {
        if (yearSelectPopupView != null) {
            yearSelectPopupView.dismiss();
        }
    }
}
