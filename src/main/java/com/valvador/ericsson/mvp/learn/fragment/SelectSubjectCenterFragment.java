/*
 * Shows a filterable, pull-to-refresh list of subjects for the id passed to newInstance, counts
 * the hours the user has selected against required totals, and submits the selection once those
 * totals are met. initView asks the presenter for the filter options, which fill the four
 * drop-down menus, and for the user combo info, which feeds timeChange and the progress bars.
 * Subject pages are requested by initData. Filter menus and the refresh layout reset or advance
 * pageNumber before calling it again. The shared industryId, aptitudeId and type fields form the
 * query sent with every page, and isPass, set in timeChange, decides whether the exam button
 * submits.
 */
package com.valvador.ericsson.mvp.learn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SelectSubjectCenterAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SelectSubjectListResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.mvp.learn.contract.SelectSubjectCenterContract;
import com.valvador.ericsson.mvp.learn.presenter.SelectSubjectCenterPresenter;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.valvador.ericsson.widget.PopupBottomMenuView;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectSubjectCenterFragment extends SimpleMvpFragment<SelectSubjectCenterPresenter> implements SelectSubjectCenterContract.View {

    Unbinder unbinder;
    @BindView(R.id.pbmv_year)
    PopupBottomMenuView pbmvYear;
    @BindView(R.id.pbmv_industry)
    PopupBottomMenuView pbmvIndustry;
    @BindView(R.id.pbmv_type)
    PopupBottomMenuView pbmvType;
    @BindView(R.id.pbmv_level)
    PopupBottomMenuView pbmvLevel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.spv_pro)
    SimpleProgressView spvPro;
    @BindView(R.id.tv_pro_time)
    TextView tvProTime;
    @BindView(R.id.spv_public)
    SimpleProgressView spvPublic;
    @BindView(R.id.tv_public_time)
    TextView tvPublicTime;
    @BindView(R.id.btn_exam)
    SimpleButton btnExam;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;

    /**
     * Read from the "id" argument; sent with the combo, subject-list and save requests.
     */
    private int id;
    /**
     * Current filter values, set by the menus' selectItem; null means that field is not filtered.
     */
    private Integer aptitudeId, industryId;
    private String type;
    /**
     * Built in initListener, so it is null before then; fragmentVisibleHint checks for that.
     */
    private List<PopupBottomMenuView> popupBottomMenuViewList;
    /**
     * Menu positions index into these lists, so selectItem needs this response to have arrived
     * before an item is picked.
     */
    private SelectSubjectFilterResult selectSubjectFilterResult;
    private SelectSubjectCenterAdapter selectSubjectCenterAdapter;

    private UserComboInfoResult userComboInfoResult;

    /**
     * Starts false and is recomputed in timeChange; onViewClicked submits only while it is true.
     */
    private boolean isPass = false;

    @Override
    public SelectSubjectCenterPresenter createPresenter() {
        return new SelectSubjectCenterPresenter();
    }

    @Override
    public void fetchData() {

    }

    /**
     * Putting id in the arguments bundle lets initView read it back, including when the fragment
     * is recreated.
     */
    public static SelectSubjectCenterFragment newInstance(int id) {
        SelectSubjectCenterFragment selectSubjectCenterFragment = new SelectSubjectCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        selectSubjectCenterFragment.setArguments(bundle);
        return selectSubjectCenterFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments id keeps its default of 0.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }

        // The adapter starts empty; pages arrive through setData or addAll.
        selectSubjectCenterAdapter = new SelectSubjectCenterAdapter(mAty, new ArrayList<>(), R.layout.item_select_subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(4));
        recyclerView.setAdapter(selectSubjectCenterAdapter);
        selectSubjectCenterAdapter.setSelectChangeListener(new SelectSubjectCenterAdapter.SelectChangeListener() {
            @Override
            public void selectChange() {
                // Relies on getUserComboSuccess having already stored userComboInfoResult. The
                // adapter's totals overwrite the selected hours before the progress bars are
                // redrawn. Until that info has arrived there is nothing to redraw.
                if (userComboInfoResult == null) {
                    return;
                }
                userComboInfoResult.setZySelectTime(selectSubjectCenterAdapter.getProSelectTime());
                userComboInfoResult.setGxSelectTime(selectSubjectCenterAdapter.getPublicSelectTime());
                timeChange();
            }
        });

        mPresenter.getSelectSubjectFilterCondition();

        // With load-more off, the onLoadMore listener below does not fire unless something turns
        // it back on.
        srlRefreshLayout.setEnableLoadMore(false);
        mPresenter.getUserCombo(id);
    }

    @Override
    public void failure(String msg) {
        // Ends every indicator a request may have started, the loading dialog plus refresh and
        // load-more, then returns to the content view before showing the message.
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        multiStatusView.showContent();
        toast(msg);
    }

    @Override
    public void initData() {
        super.initData();
        multiStatusView.showLoading();
        // Sends the current filters and pageNumber; getSubjectFilterListSuccess later reads
        // pageNumber to choose between replacing and appending.
        mPresenter.getSubjectFilterList(industryId, aptitudeId, pageNumber, type, id);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_subject_center;
    }

    @Override
    public void initListener() {
        super.initListener();

        popupBottomMenuViewList = new ArrayList<>();
        popupBottomMenuViewList.add(pbmvYear);
        popupBottomMenuViewList.add(pbmvIndustry);
        popupBottomMenuViewList.add(pbmvType);
        popupBottomMenuViewList.add(pbmvLevel);
        for (PopupBottomMenuView popupBottomMenuView : popupBottomMenuViewList) {
            popupBottomMenuView.setPopupBottomMenuListener(new PopupBottomMenuView.PopupBottomMenuListener() {
                @Override
                public void showAsDropDown(int distinguishId) {
                    // Keeps at most one menu open: opening one dismisses each menu whose
                    // distinguishId differs.
                    for (PopupBottomMenuView popupBottomMenuView : popupBottomMenuViewList) {
                        if (popupBottomMenuView.getDistinguishId() != distinguishId) {
                            popupBottomMenuView.dismiss();
                        }
                    }
                }

                @Override
                public void selectItem(int position, int distinguishId) {
                    // The distinguishId picks the filter: 2 is industry, 3 is type, 4 is level.
                    // Position -1 clears that filter to null; position 0 on the industry menu sets
                    // industryId to the first industry's id. Any other id changes no field but
                    // still reloads.
                    switch (distinguishId) {
                        case 2:
                            industryId = position > -1 ? selectSubjectFilterResult.getIndustrys().get(position).getId() : null;
                            break;
                        case 3:
                            type = position > -1 ? selectSubjectFilterResult.getTypes().get(position) : null;
                            break;
                        case 4:
                            aptitudeId = position > -1 ? selectSubjectFilterResult.getArxAptitudes().get(position).getId() : null;
                            break;
                    }
                    // A changed filter restarts at page 1 so the new result replaces the list
                    // instead of being appended.
                    pageNumber = 1;
                    initData();
                }
            });
        }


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
                // Incremented before the request, so the reply sees a page above 1 and appends.
                pageNumber++;
                initData();
            }
        });
    }

    @Override
    public void selectSubjectFilterSuccess(SelectSubjectFilterResult selectSubjectFilterResult) {
        this.selectSubjectFilterResult = selectSubjectFilterResult;
        // Old entries are cleared first so a repeated response does not duplicate menu items.
        pbmvYear.clearAdapter();
        pbmvIndustry.clearAdapter();
        pbmvType.clearAdapter();
        pbmvLevel.clearAdapter();

        // Each item's index equals its list position, which selectItem uses to look the value back
        // up; a null list leaves that menu empty.
        if (selectSubjectFilterResult.getYears() != null)
            for (int i = 0; i < selectSubjectFilterResult.getYears().size(); i++) {
                pbmvYear.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getYears().get(i)));
            }

        if (selectSubjectFilterResult.getIndustrys() != null)
            for (int i = 0; i < selectSubjectFilterResult.getIndustrys().size(); i++) {
                pbmvIndustry.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getIndustrys().get(i).getName()));
            }

        if (selectSubjectFilterResult.getTypes() != null)
            for (int i = 0; i < selectSubjectFilterResult.getTypes().size(); i++) {
                pbmvType.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getTypes().get(i)));
            }

        if (selectSubjectFilterResult.getArxAptitudes() != null)
            for (int i = 0; i < selectSubjectFilterResult.getArxAptitudes().size(); i++) {
                pbmvLevel.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getArxAptitudes().get(i).getName()));
            }
    }

    @Override
    public void getSubjectFilterListSuccess(List<SelectSubjectListResult> selectSubjectListResults) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        multiStatusView.showContent();
        Log.i("SelectSubjectList", "" + selectSubjectListResults.size());
        // Page 1 replaces the list: a non-empty result scrolls to the top, an empty one clears the
        // adapter and shows the empty state. A later page is appended, or, if empty, only triggers
        // a toast.
        if (pageNumber == 1) {
            if (selectSubjectListResults.size() > 0) {
                selectSubjectCenterAdapter.setData(selectSubjectListResults);
                recyclerView.smoothScrollToPosition(0);
            }else {
                selectSubjectCenterAdapter.setData(new ArrayList<>());
                multiStatusView.showEmpty();
            }
        } else {
            if (selectSubjectListResults.size() == 0)
                toast("后面没有了！");
            else
                selectSubjectCenterAdapter.addAll(selectSubjectListResults);
        }
    }

    @Override
    public void saveSpecialUserSuccess() {
        // After saving, the list reloads, the hosting activity is closed, and then the adapter's
        // selections are dropped.
        dismissLoading();
        toast("选课成功");
        initData();
        mAty.finish();
        selectSubjectCenterAdapter.clearSelectItem();
    }

    @Override
    public void getUserComboSuccess(UserComboInfoResult userComboInfoResult) {
        // Stored so the adapter's select listener can later overwrite the selected hours and
        // redraw.
        this.userComboInfoResult = userComboInfoResult;
        timeChange();
    }

    /**
     * Redraws both progress rows from userComboInfoResult. A row is shown only when its required
     * total is above zero, and that check also keeps its division from dividing by zero.
     */
    private void timeChange() {
        double zyRate = 0, gxRate = 0;
        if (userComboInfoResult.getZytime() > 0) {
            ((LinearLayout) vById(R.id.ll_pro_view)).setVisibility(View.VISIBLE);
            BaseUtils.setHtml(tvProTime, "<font color=\"#31AF58\">" + userComboInfoResult.getZySelectTime() + "/</font><font color=\"#161A21\">" + userComboInfoResult.getZytime() + "</font>");
            // Percentage of the requirement met, for example 6 selected of 8 required gives 75.0.
            zyRate = ((double) userComboInfoResult.getZySelectTime() / userComboInfoResult.getZytime()) * 100;
            spvPro.setProgress(zyRate);
        } else {
            ((LinearLayout) vById(R.id.ll_pro_view)).setVisibility(View.GONE);
        }

        if (userComboInfoResult.getGxtime() > 0) {
            ((LinearLayout) vById(R.id.ll_public_view)).setVisibility(View.VISIBLE);
            BaseUtils.setHtml(tvPublicTime, "<font color=\"#EC6941\">" + userComboInfoResult.getGxSelectTime() + "/</font><font color=\"#161A21\">" + userComboInfoResult.getGxtime() + "</font>");
            gxRate = ((double) userComboInfoResult.getGxSelectTime() / userComboInfoResult.getGxtime()) * 100;
            spvPublic.setProgress(gxRate);
        } else {
            ((LinearLayout) vById(R.id.ll_public_view)).setVisibility(View.GONE);
        }

        // Every shown row must reach 100. When both totals are zero no branch runs and isPass
        // keeps its previous value.
        if (userComboInfoResult.getZytime() > 0 && userComboInfoResult.getGxtime() > 0) {
            isPass = zyRate >= 100 && gxRate >= 100;
        } else if (userComboInfoResult.getZytime() > 0) {
            isPass = zyRate >= 100;
        } else if (userComboInfoResult.getGxtime() > 0) {
            isPass = gxRate >= 100;
        }
        btnExam.setBackgroundColor(Color.parseColor(isPass ? "#EC6941" : "#999999"));
    }

    @OnClick({R.id.btn_exam})
    public void onViewClicked() {
        // Submits the adapter's selected ids under id; the reply comes back through
        // saveSpecialUserSuccess or failure.
        if (isPass) {
            showLoading();
            mPresenter.saveSpecialUser(id, selectSubjectCenterAdapter.getUserSelectStringIds());
        } else {
            toast("请选满所需课时！");
        }
    }

    @Override
    public void fragmentVisibleHint(boolean isVisibleToUser) {
        super.fragmentVisibleHint(isVisibleToUser);
        // Hiding the fragment closes any open menu; the null check covers calls made before
        // initListener built the list.
        if (!isVisibleToUser && popupBottomMenuViewList != null) {
            for (PopupBottomMenuView popupBottomMenuView : popupBottomMenuViewList) {
                popupBottomMenuView.dismiss();
            }
        }
    }
}
