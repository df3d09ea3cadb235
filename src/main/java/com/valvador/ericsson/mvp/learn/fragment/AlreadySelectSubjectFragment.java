/*
 * Shows the subjects a user has already chosen under one combo, with filter menus, pull-to-refresh
 * paging, bulk removal and an exam button gated by study progress. initView reads the combo id and
 * requests the filter options once. initData is rerun by every filter change, refresh, load-more,
 * removal and returning activity, and it fetches combo progress plus the current page, using the
 * shared filter fields and the inherited pageNumber. Presenter callbacks then fill the menus,
 * replace or append list rows, and work out whether the exam button may be used, while failure
 * only stops the spinners and shows a toast.
 */
package com.valvador.ericsson.mvp.learn.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.AlreadySelectSubjectAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.ExamInfoEntity;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SubjectVideoListResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.mvp.exam.activity.ExamInfoVerifyActivity;
import com.valvador.ericsson.mvp.exam.activity.OnlineExamSystemActivity;
import com.valvador.ericsson.mvp.learn.activity.VideoPlayViewActivity;
import com.valvador.ericsson.mvp.learn.contract.AlreadySelectSubjectContract;
import com.valvador.ericsson.mvp.learn.presenter.AlreadySelectSubjectPresenter;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.valvador.ericsson.widget.PopupBottomMenuView;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AlreadySelectSubjectFragment extends SimpleMvpFragment<AlreadySelectSubjectPresenter> implements AlreadySelectSubjectContract.View {

    @BindView(R.id.rb_select_all)
    RadioButton rbSelectAll;
    @BindView(R.id.pbmv_year)
    PopupBottomMenuView pbmvYear;
    @BindView(R.id.pbmv_industry)
    PopupBottomMenuView pbmvIndustry;
    @BindView(R.id.pbmv_type)
    PopupBottomMenuView pbmvType;
    @BindView(R.id.pbmv_level)
    PopupBottomMenuView pbmvLevel;
    @BindView(R.id.ll_bottom_remove)
    LinearLayout llBottomRemove;
    @BindView(R.id.btn_remove)
    SimpleButton btnRemove;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rcv_alreadyselectsubject)
    RecyclerView recyclerView;
    @BindView(R.id.spv)
    MultiStatusView multiStatusView;
    @BindView(R.id.ll_bottom_info)
    LinearLayout llBottomInfo;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.spv_pro)
    SimpleProgressView spvPro;
    @BindView(R.id.spv_public)
    SimpleProgressView spvPublic;
    @BindView(R.id.tv_pro_time)
    TextView tvProTime;
    @BindView(R.id.tv_public_time)
    TextView tvPublicTime;
    @BindView(R.id.btn_exam)
    SimpleButton btnExam;


    private List<PopupBottomMenuView> popupBottomMenuViewList;
    private boolean isAutoRefresh = false;

    /**
     * A null filter field means that field is not filtered; initListener sets these from menu
     * picks.
     */
    private Integer industryId;
    private Integer state;
    private String type;
    /**
     * Marks removal mode; setEdit keeps the bottom bars and the adapter's edit display in step
     * with it.
     */
    private boolean isEdit;

    /**
     * Combo id taken from the arguments in initView; it stays 0 when there are no arguments, and
     * it is sent with every list and combo request.
     */
    private int id;
    private AlreadySelectSubjectAdapter alreadySelectSubjectAdapter;
    /**
     * Kept so selectItem can turn a menu position back into an industry id or a type string; it is
     * set in the same callback that first fills those menus.
     */
    private SelectSubjectFilterResult selectSubjectFilterResult;
    private boolean isVisibleToUser;
    /**
     * Latest combo progress, read by the exam button; it is null until the first
     * getUserComboSuccess.
     */
    private UserComboInfoResult userComboInfoResult;
    /**
     * True only when every category that has a required time is complete and an exam attempt is
     * left.
     */
    private boolean isPass = false;

    /**
     * Stores the combo id under the key that initView reads back.
     */
    public static AlreadySelectSubjectFragment newInstance(int id) {
        AlreadySelectSubjectFragment alreadySelectSubjectFragment = new AlreadySelectSubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        alreadySelectSubjectFragment.setArguments(bundle);
        return alreadySelectSubjectFragment;
    }

    @Override
    protected AlreadySelectSubjectPresenter createPresenter() {
        return new AlreadySelectSubjectPresenter();
    }

    /**
     * Finishes both the refresh and the load-more indicators, since the failed call may have come
     * from either, and leaves the loading state so the screen does not stay stuck on it.
     */
    @Override
    public void failure(String error) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        multiStatusView.showContent();
        toast(error);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        if (multiStatusView != null) {
            multiStatusView.showLoading();
        }

        // Combo progress is fetched again along with every page, so each refresh or load-more also
        // updates the progress bars and the exam gate; no name is passed.
        if (mPresenter != null) {
            mPresenter.getUserCombo(id);
            mPresenter.subjectVideoList(null, industryId, state, pageNumber, type, id);
        }
    }

    @Override
    public void fetchData() {
    }

    /**
     * The null checks let this run before the views or the adapter exist, and in that case only
     * the flag is stored.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        if (llBottomRemove != null) {
            // Edit mode swaps the info bar for the remove bar, so exactly one of the two is
            // visible.
            llBottomRemove.setVisibility(this.isEdit ? View.VISIBLE : View.GONE);
        }
        if (llBottomInfo != null) {
            llBottomInfo.setVisibility(this.isEdit ? View.GONE : View.VISIBLE);
        }
        if (alreadySelectSubjectAdapter != null) {
            alreadySelectSubjectAdapter.setShowEdit(this.isEdit);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_already_select_subject;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments, id keeps its default of 0.
        if (getArguments() != null) {
            this.id = getArguments().getInt("id");
        }

        alreadySelectSubjectAdapter = new AlreadySelectSubjectAdapter(mAty, new ArrayList<>(), R.layout.item_already_select_subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(4));
        recyclerView.setAdapter(alreadySelectSubjectAdapter);
        // Tapping a row opens playback for that subject within this combo; the row object is cast
        // to the entry type of the subject video list.
        alreadySelectSubjectAdapter.setOnItemClickListener((view, object, position) -> {
            SubjectVideoListResult.EntitiesBean tmp = (SubjectVideoListResult.EntitiesBean) object;
            VideoPlayViewActivity.toThisActivity(mAty, tmp.getId(), this.id, tmp.getName());
        });

        // Filter options are requested once per view creation; refreshes and filter changes do not
        // fetch them again.
        mPresenter.getSelectSubjectFilterCondition();

        srlRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Holding all four menus in a list lets each menu's listener reach its siblings.
        popupBottomMenuViewList = new ArrayList<>();
        popupBottomMenuViewList.add(pbmvYear);
        popupBottomMenuViewList.add(pbmvIndustry);
        popupBottomMenuViewList.add(pbmvType);
        popupBottomMenuViewList.add(pbmvLevel);

        for (PopupBottomMenuView popupBottomMenuView : popupBottomMenuViewList) {
            popupBottomMenuView.setPopupBottomMenuListener(new PopupBottomMenuView.PopupBottomMenuListener() {
                @Override
                public void showAsDropDown(int distinguishId) {
                    // Opening one menu closes the others, so only one dropdown is shown at a time.
                    for (PopupBottomMenuView item : popupBottomMenuViewList) {
                        if (item.getDistinguishId() != distinguishId) {
                            item.dismiss();
                        }
                    }
                }

                @Override
                public void selectItem(int position, int distinguishId) {
                    // A position of -1 clears the filter to null. Id 1 sets the study state
                    // straight from the position, id 2 maps the position to an industry id through
                    // the stored filter result, and id 3 picks the type string. Any other id
                    // changes no filter but still reloads the list.
                    switch (distinguishId) {
                        case 1:
                            state = position > -1 ? position : null;
                            break;
                        case 2:
                            industryId = position > -1 ? selectSubjectFilterResult.getIndustrys().get(position).getId() : null;
                            break;
                        case 3:
                            type = position > -1 ? selectSubjectFilterResult.getTypes().get(position) : null;
                            break;
                    }
                    // A filter change restarts from page 1 so that pages from the old filter are
                    // not mixed with the new results.
                    pageNumber = 1;
                    initData();
                }
            });
        }

        multiStatusView.setEmptyClickListener(v -> initData());

        // Pulling down restarts at page 1; pulling up asks for the next page, which
        // subjectVideoListSuccess appends.
        srlRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            initData();
        });

        srlRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            initData();
        });
    }

    @Override
    public void fragmentVisibleHint(boolean visible) {
        super.fragmentVisibleHint(visible);

        // Open dropdowns are closed when the fragment is hidden so they do not float over another
        // page.
        if (!visible) {
            if (null != popupBottomMenuViewList) {
                for (PopupBottomMenuView popupBottomMenuView : popupBottomMenuViewList) {
                    popupBottomMenuView.dismiss();
                }
            }
        }
    }

    /**
     * 填充筛选菜单
     */
    @Override
    public void selectSubjectFilterSuccess(SelectSubjectFilterResult selectSubjectFilterResult) {
        // Each menu is cleared first so that a repeated load replaces its items instead of
        // duplicating them.
        this.selectSubjectFilterResult = selectSubjectFilterResult;
        pbmvYear.clearAdapter();
        pbmvIndustry.clearAdapter();
        pbmvType.clearAdapter();
        pbmvLevel.clearAdapter();

        // The study status entries are fixed here and do not come from the server.
        pbmvYear.setSelectItem(new PopupBottomMenuView.SelectItem(2, "学习中"));
        pbmvYear.setSelectItem(new PopupBottomMenuView.SelectItem(0, "未学完"));
        pbmvYear.setSelectItem(new PopupBottomMenuView.SelectItem(1, "已学完"));
        if (selectSubjectFilterResult.getIndustrys() != null) {
            // Industry and type items are added in server order with their index as the item id,
            // and selectItem indexes the same lists by position.
            for (int i = 0; i < selectSubjectFilterResult.getIndustrys().size(); i++) {
                pbmvIndustry.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getIndustrys().get(i).getName()));
            }
        }
        if (selectSubjectFilterResult.getTypes() != null) {
            for (int i = 0; i < selectSubjectFilterResult.getTypes().size(); i++) {
                pbmvType.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getTypes().get(i)));
            }
        }

        if (selectSubjectFilterResult.getArxAptitudes() != null) {
            for (int i = 0; i < selectSubjectFilterResult.getArxAptitudes().size(); i++) {
                pbmvLevel.setSelectItem(new PopupBottomMenuView.SelectItem(i, selectSubjectFilterResult.getArxAptitudes().get(i).getName()));
            }
        }
    }

    /**
     * 专题列表展示
     */
    @Override
    public void subjectVideoListSuccess(SubjectVideoListResult subjectVideoListResult) {
        // Both indicators are finished because this callback serves refresh and load-more alike.
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        multiStatusView.showContent();

        // Page 1 replaces the list and scrolls to the top. An empty or null first page clears the
        // rows and shows the empty view, whose click listener retries.
        if (pageNumber == 1) {
            if (subjectVideoListResult.getEntities() != null && subjectVideoListResult.getEntities().size() > 0) {
                alreadySelectSubjectAdapter.setData(subjectVideoListResult.getEntities());
                recyclerView.smoothScrollToPosition(0);
            } else {
                alreadySelectSubjectAdapter.setData(new ArrayList<>());
                multiStatusView.showEmpty();
            }
        } else {
            // On a later page an empty result means the end of the list and only shows a toast;
            // any other result is appended.
            if (subjectVideoListResult.getEntities() != null && subjectVideoListResult.getEntities().size() == 0) {
                toast("后面没有了！");
            } else {
                alreadySelectSubjectAdapter.addAll(subjectVideoListResult.getEntities());
            }
        }
    }

    /**
     * 移除专题成功
     */
    @Override
    public void delSpecialUserSuccess() {
        // After a removal the selection is cleared and the list reloads from page 1, so the
        // removed rows disappear from every loaded page.
        toast("移除成功！");
        dismissLoading();
        pageNumber = 1;
        alreadySelectSubjectAdapter.clearSelectItem();
        initData();
    }

    @Override
    public void getUserComboSuccess(UserComboInfoResult userComboInfoResult) {
        this.userComboInfoResult = userComboInfoResult;

        // The percentage starts at 100, so a category with no required time never blocks the exam.
        double zyp = 100;
        if (userComboInfoResult.getZytime() > 0) {
            vById(R.id.ll_pro_view).setVisibility(View.VISIBLE);
            BaseUtils.setHtml(tvProTime, "<font color=\"#31AF58\">" + userComboInfoResult.getZytimeNow()
                    + "/</font>" + "<font color=\"#161A21\">" + userComboInfoResult.getZytime() + "</font>");
            // Progress is the current time divided by the required time, times 100.
            zyp = (userComboInfoResult.getZytimeNow() / userComboInfoResult.getZytime()) * 100;
            spvPro.setProgress(zyp);
        } else {
            vById(R.id.ll_pro_view).setVisibility(View.GONE);
        }
        double gxp = 100;
        if (userComboInfoResult.getGxtime() > 0) {
            vById(R.id.ll_public_view).setVisibility(View.VISIBLE);
            BaseUtils.setHtml(tvPublicTime, "<font color=\"#EC6941\">" + userComboInfoResult.getGxtimeNow()
                    + "/</font>" + "<font color=\"#161A21\">" + userComboInfoResult.getGxtime() + "</font>");
            gxp = (userComboInfoResult.getGxtimeNow() / userComboInfoResult.getGxtime()) * 100;
            spvPublic.setProgress(gxp);
        } else {
            vById(R.id.ll_public_view).setVisibility(View.GONE);
        }

        // Remaining attempts are clamped at 0: with 3 allowed and 1 used, 2 remain; with 2 allowed
        // and 5 used, the -3 becomes 0.
        int examTimesLeft = userComboInfoResult.getExamTimesAll() - userComboInfoResult.getExamTimes();
        if (examTimesLeft < 0){
            examTimesLeft = 0;
        }
        // Only categories with a required time count. If neither has one, no branch runs and
        // isPass keeps its earlier value, which starts as false.
        if (userComboInfoResult.getZytime() > 0 && userComboInfoResult.getGxtime() > 0) {
            this.isPass = zyp >= 100 && gxp >= 100 && examTimesLeft > 0;
        } else if (userComboInfoResult.getZytime() > 0) {
            this.isPass = zyp >= 100 && examTimesLeft > 0;
        } else if (userComboInfoResult.getGxtime() > 0) {
            this.isPass = gxp >= 100 && examTimesLeft > 0;
        }
        // The button is green when the exam is open and grey otherwise, but it stays clickable and
        // the click handler checks isPass again.
        btnExam.setBackgroundColor(Color.parseColor(isPass ? "#31AF58" : "#999999"));
        BaseUtils.setHtml(btnExam, "去考试");
    }

    @OnClick({R.id.btn_exam, R.id.btn_remove,R.id.ll_select_all_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exam:
                // The exam needs both loaded combo info and isPass; otherwise a toast reports that
                // there is no exam chance.
                if (userComboInfoResult!=null&&isPass) {
                    ExamInfoEntity entity = new ExamInfoEntity();
                    entity.setComboId(userComboInfoResult.getCid());
                    entity.setOrderId(userComboInfoResult.getOid());
                    entity.setId(userComboInfoResult.getId());
                    // The attempt count passed on is the server's examTimesLeft, not the clamped
                    // local value.
                    entity.setLastExamNumBer(userComboInfoResult.getExamTimesLeft());
                    // With no attempts taken yet, the user goes through the info verification
                    // screen first; later attempts go straight to the exam.
                    if (userComboInfoResult.getExamTimes() == 0) {
                        ExamInfoVerifyActivity.toThisActivity(mAty, entity);
                    } else {
                        OnlineExamSystemActivity.toThisActivity(mAty, entity);
                    }
                } else {
                    Toast.makeText(mAty, "没有考试机会，快去学习吧!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_remove:
                // Removal needs at least one selected row and a confirmed dialog, and success
                // arrives in delSpecialUserSuccess.
                if (alreadySelectSubjectAdapter.getUserSelectIds().size() > 0) {
                    PromptDialog promptDialog = new PromptDialog(mAty);
                    promptDialog.setTitle("确定移除选择项?");
                    promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                        @Override
                        public void onLeftClick(View view) {
                            promptDialog.dismiss();
                        }

                        @Override
                        public void onRightClick(View view) {
                            showLoading();
                            // The loading state shown just before this is dismissed by
                            // delSpecialUserSuccess or failure.
                            mPresenter.delSpecialUser(alreadySelectSubjectAdapter.getUserSelectStringIds());
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.show();
                } else {
                    toast("没有选择项哦！");
                }
                break;
            case R.id.ll_select_all_view://全选
                // The container flips the radio button itself, because a RadioButton click alone
                // cannot uncheck it. The label and the adapter selection then follow the new
                // state.
                rbSelectAll.setChecked(!rbSelectAll.isChecked());
                rbSelectAll.setText(rbSelectAll.isChecked() ? "取消全选" : "全选");
                if (alreadySelectSubjectAdapter != null) {
                    alreadySelectSubjectAdapter.selectAllItem(rbSelectAll.isChecked());
                }
                break;
        }
    }

    /**
     * Any returning activity, whatever its request and result codes, reloads page 1 and combo
     * progress, so new study or exam results appear.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        pageNumber = 1;
        initData();
    }
}
