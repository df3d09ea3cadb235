/*
 * Shows paged search results for a keyword in one of three categories chosen by the tab views,
 * fetching each page through APIUtils2 and showing it in a RecyclerView inside a pull-to-refresh
 * layout. The field searchPosition (0, 1 or 2) picks the API call in doOperation, the tab styling,
 * the layout manager and the screen opened when an item is tapped. All search paths share pageNum,
 * pageSize and loadMode: loadMode 0 restarts at page 1 and replaces the list, while loadMode 1
 * moves to the next page and appends. Each callback clears isLoading and passes its results to
 * setSearchData, which sets the empty, finished and no-more-data states.
 */
package com.valvador.app.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.HomeSearchAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.HomeSearch;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchResultActivity extends BaseActivity {
    @BindView(R.id.input_key)
    ClearEditText inputKey;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusView;
    private String keyword = "";
    /**
     * Also used as the index into searchTitle and as each result's adapter type, so its 0 to 2
     * values must stay in step with both.
     */
    private int searchPosition = 0;// 0.课程，1.直播，2.老师
    /**
     * Ordered lesson, live, teacher so that index i matches searchPosition i in setTextStatus.
     */
    private TextView searchTitle[];
    /**
     * Starts true, so tab taps are ignored until the first search callback (success or error) sets
     * it false; onViewClicked sets it true again after starting a new search.
     */
    private boolean isLoading = true;
    /**
     * One-based page number sent to the API; reset to 1 on a fresh search and moved back by one
     * when a load-more request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 replaces the adapter's data with the next response and 1 appends to it; read by
     * setSearchData and the error handlers.
     */
    private int loadMode = 0;
    private List<HomeSearch> list;
    private HomeSearchAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_search_result;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);

        keyword = getIntent().getStringExtra("search_keyword");
        inputKey.setText(keyword);

        searchTitle = new TextView[]{tvLesson, tvLive, tvTeacher};
        setTextStatus(searchPosition);

        list = new ArrayList<>();
        adapter = new HomeSearchAdapter(list);
        // Linear to match the starting course tab; setLayoutManager swaps to a two-column grid for
        // the teacher tab.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setAdapter(adapter);
    }


    @Override
    public void doOperation(Context mContext) {
        // Dispatches on the current tab; a value outside 0 to 2 starts no request.
        switch (searchPosition) {
            case 0:
                searchCourse();
                break;
            case 1:
                searchLive();
                break;
            case 2:
                searchTeacher();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        inputKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. With blank input it shows a toast and
                // still returns true, so the action counts as handled; otherwise it resets to page
                // 1 in replace mode and reruns the current tab's search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(inputKey.getText().toString())) {
                        toast("请输入搜索关键词");
                    } else {
                        keyword = inputKey.getText().toString();
                        ToolUtil.hideBrod(mContext);
                        multiStatusView.showLoading();
                        loadMode = 0;
                        pageNum = 1;
                        doOperation(mContext);
                    }
                    return true;
                }
                return false;
            }
        });

        rvSearchResult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeSearch search = (HomeSearch) adapter.getItem(position);
                // Course and live results both open the package details screen with the item id as
                // course_id, and teacher results open the teacher homepage with teacher_id; the
                // extra is put on mIntent before startActivity(Class) is called.
                switch (searchPosition) {
                    case 0:
                    case 1:
                        mIntent.putExtra("course_id", search.getId());
                        startActivity(PackageDetailsActivity.class);
                        break;
                    case 2:
                        mIntent.putExtra("teacher_id", search.getId());
                        startActivity(TeacherHomepageActivity.class);
                        break;
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 and replaces the list.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page before the request: after page 2 it asks for
                // page 3, and if that fails pageNum goes back to 2.
                loadMode = 1;
                pageNum = pageNum + 1;
                doOperation(mContext);
            }
        });
    }

    @OnClick({R.id.tv_lesson, R.id.tv_live, R.id.tv_teacher})
    public void onViewClicked(View view) {
        // Ignores tab taps while a request is outstanding, including the first one, because
        // isLoading starts true.
        if (isLoading) {
            return;
        }
        loadMode = 0;
        pageNum = 1;
        multiStatusView.showLoading();
        switch (view.getId()) {
            case R.id.tv_lesson:
                searchPosition = 0;
                setLayoutManager(0);
                searchCourse();
                break;
            case R.id.tv_live:
                searchPosition = 1;
                setLayoutManager(1);
                searchLive();
                break;
            case R.id.tv_teacher:
                searchPosition = 2;
                setLayoutManager(2);
                searchTeacher();
                break;
        }
        setTextStatus(searchPosition);
        // Blocks further tab taps until this search's callback clears the flag.
        isLoading = true;
    }

    /**
     * The parameter shadows the field; the teacher tab (2) gets a two-column grid and the others a
     * single column.
     */
    private void setLayoutManager(int searchPosition) {
        if (searchPosition == 2) {
            rvSearchResult.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    /**
     * Bolds the selected tab at size 18 in colour c16 and sets the others to regular weight, size
     * 16, colour c9; setTextSize(float) takes sp.
     */
    private void setTextStatus(int searchPosition) {
        for (int i = 0; i < searchTitle.length; i++) {
            if (searchPosition == i) {
                searchTitle[i].setTextColor(ContextCompat.getColor(mContext, R.color.c16));
                searchTitle[i].setTypeface(Typeface.DEFAULT_BOLD);
                searchTitle[i].setTextSize(18);
            } else {
                searchTitle[i].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                searchTitle[i].setTypeface(Typeface.DEFAULT);
                searchTitle[i].setTextSize(16);
            }
        }
    }

    private void searchCourse() {
        // Requests one page of course results; the three search methods differ only in which
        // APIUtils2 call they make.
        APIUtils2.getInstance().searchCourse(mContext, keyword, pageNum, pageSize, new RxObserver<List<HomeSearch>>(mContext) {
            @Override
            public void onSuccess(List<HomeSearch> homeSearchList, String msg) {
                isLoading = false;
                setSearchData(homeSearchList);
            }

            @Override
            public void onError(String code, String error) {
                isLoading = false;
                // Undoes the load-more page increment, so the next load-more asks for the same
                // page again.
                if (loadMode == 1) pageNum--;
                showError(code, error, loadMode, multiStatusView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Also calls showRefreshHide with the refresh layout whenever the observer hides
                // its progress.
                showRefreshHide(refreshLayout);
            }
        });
    }

    private void searchLive() {
        // Same flow as searchCourse, against the live search call.
        APIUtils2.getInstance().searchLive(mContext, keyword, pageNum, pageSize, new RxObserver<List<HomeSearch>>(mContext) {
            @Override
            public void onSuccess(List<HomeSearch> homeSearchList, String msg) {
                isLoading = false;
                setSearchData(homeSearchList);

            }

            @Override
            public void onError(String code, String error) {
                isLoading = false;
                if (loadMode == 1) pageNum--;
                showError(code, error, loadMode, multiStatusView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    public void searchTeacher() {
        APIUtils2.getInstance().searchTeacher(mContext, keyword, pageNum, pageSize, new RxObserver<List<HomeSearch>>(mContext) {
            @Override
            public void onSuccess(List<HomeSearch> homeSearchList, String msg) {
                isLoading = false;
                setSearchData(homeSearchList);
            }

            @Override
            public void onError(String code, String error) {
                isLoading = false;
                if (loadMode == 1) pageNum--;
                showError(code, error, loadMode, multiStatusView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * The parameter list shadows the list field; each item is tagged with the current tab's
     * adapter type before the items reach the adapter.
     */
    private void setSearchData(List<HomeSearch> list) {
        for (HomeSearch homeSearch : list) {
            homeSearch.setAdapterType(searchPosition);
        }
        if (loadMode == 0) {
            // Only a fresh search can show the empty view; an empty load-more page leaves the rows
            // already shown.
            if (list.size() <= 0) {
                multiStatusView.showEmpty();
            } else {
                multiStatusView.showFinished();
            }
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // A short page ends paging. With pageSize 10, a page of 7 items marks no more data, while
        // exactly 10 turns load-more back on even if the next page turns out empty.
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }
}
