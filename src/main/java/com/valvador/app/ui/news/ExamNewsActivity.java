/*
 * Lists exam news for one course as a paged list that can be filtered by news category and by
 * province. getInfoCategory fills the two filter lists, each headed by an all entry.
 * getInformation fetches one page using newsCategoryId, provinceCode, pageNum and pageSize, and
 * setInformationData then replaces or appends items depending on loadMode. A filter change, a
 * course switch or a pull-to-refresh resets pageNum to 1 and loadMode to 0 before fetching, while
 * load-more sets loadMode to 1 and advances pageNum. Items with an attached file are opened from
 * local storage, or downloaded once storage permission is granted.
 */
package com.valvador.app.ui.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.ExamNewsAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.ExamNews;
import com.valvador.app.bean.NewsCategory;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.OpenFileUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.FileDownloadDialog;
import com.valvador.app.widget.NewsCategoryPopup;
import com.valvador.app.widget.NewsProvincePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExamNewsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.iv_client_service)
    ImageView ivClientService;
    @BindView(R.id.tv_exam_register)
    TextView tvExamRegister;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Holds the course returned by SwitchCourseActivity; it is replaced on each successful course
     * switch.
     */
    private AllCourseCategory category;
    /**
     * categoryId picks which news categories getInfoCategory loads. Both fields start from the
     * intent extras news_id and news_title, which replace the empty defaults with null when
     * missing.
     */
    private String categoryId = "", categoryName = "";
    private NewsCategoryPopup infoPopup;
    /**
     * Choices for the category popup. After getInfoCategory succeeds, index 0 is the
     * all-categories entry with an empty id.
     */
    private List<NewsCategory> infoList;
    private NewsProvincePopup provincePopup;
    /**
     * Choices for the province popup. Index 0 is the all-regions entry with an empty code.
     */
    private List<NewsCategory.ProvinceBean> provinceList;
    /**
     * Both values are sent with every getInformation call. Empty is the value the all entries
     * carry.
     */
    private String provinceCode = "", newsCategoryId = "";
    private ExamNewsAdapter adapter;
    private List<ExamNews> list;
    /**
     * pageNum is 1-based. loadMode 0 means the next result replaces the list and 1 means it is
     * appended. pageSize is both the request size and the threshold for detecting the last page.
     */
    private int type = 0, pageNum = 1, pageSize = 10, loadMode = 0;
    /**
     * Details of the file item clicked last, kept so that permissionSuccess can open the download
     * dialog once the permission result arrives.
     */
    private String fileName = "", downloadUrl = "";
    private long fileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_news;
    }

    @Override
    public void initView(View view) {
        // Registers the status view with the base activity so that its loading, empty and error
        // states can be switched.
        addMultiStatusView(R.id.multi_status_layout);
        categoryId = getIntent().getStringExtra("news_id");
        categoryName = getIntent().getStringExtra("news_title");
        tvCourseTitle.setText(categoryName);
        category = new AllCourseCategory();
        infoList = new ArrayList<>();
        provinceList = new ArrayList<>();
        list = new ArrayList<>();
        // The adapter starts empty; pages arrive later through setNewData and addData.
        adapter = new ExamNewsAdapter(list);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        rvNews.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        // Both filters are still empty strings here, so the first page is requested with empty
        // filter values while the filter lists load.
        getInfoCategory();
        getInformation();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A row tap opens the detail page only for items without a file (hasFile 0). File items
        // are handled by the child-click listener below.
        rvNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamNews news = (ExamNews) adapter.getItem(position);
                if (news.getHasFile() == 0) {
                    // These extras are read by NewsDetailActivity.initView under the same keys.
                    mIntent.putExtra("news_id", news.getId());
                    mIntent.putExtra("news_title", news.getTitle());
                    mIntent.putExtra("news_description", news.getTitle());
                    startActivity(mIntent, NewsDetailActivity.class);
                }
            }
        });
        rvNews.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The download URL carries the login token, so a logged-out user is sent to login
                // instead.
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                ExamNews news = (ExamNews) adapter.getItem(position);
                if (news.getHasFile() == 1) {
                    fileSize = news.getFileSize();
                    fileName = news.getFileName();
                    // The item id and the current login token go into the query string of the
                    // download link.
                    downloadUrl = System.getProperty("api.base", "https://edu-platform.example/") + "platform/api/app_user/downloadInfomation?infoId=" + news.getId() + "&authentication=" + HawkUtils.getToken();
                    // A file already saved under FILE_DIR with the same name opens directly.
                    // Otherwise storage permissions are requested, and the download continues in
                    // permissionSuccess under request code 1011.
                    if (!TextUtils.isEmpty(FILE_DIR + "/" + fileName) && new File(FILE_DIR + "/" + fileName).exists()) {
                        OpenFileUtils.openFile(mContext, FILE_DIR + "/" + fileName);
                    } else {
                        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1011);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                getInformation();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before the request. If it fails, onError steps it
                // back so the same page is asked for next time; for example 3 becomes 4, then
                // returns to 3.
                loadMode = 1;
                pageNum += 1;
                getInformation();
            }
        });
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // 1011 is the code used when a file needs storage access. The dialog uses the file fields
        // saved on the last child click.
        if (requestCode == 1011) {
            new FileDownloadDialog(mContext, fileSize, fileName, downloadUrl).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 matches the course switch that the title click starts.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            // The chosen course is also stored through HawkUtils as well as shown in the title.
            HawkUtils.saveCourseCategory(category.getId(), category.getName());
            tvCourseTitle.setText(category.getName());
            categoryId = category.getId();
            // A new course resets both filters and their labels to the all entries, because the
            // old choices came from the previous course's category list.
            newsCategoryId = "";
            tvExamRegister.setText("全部分类");
            provinceCode = "";
            tvLocation.setText("全部地区");
            loadMode = 0;
            pageNum = 1;
            multiStatusLayout.showLoading();
            // doOperation reloads the filter lists for the new categoryId and page 1 of the news.
            doOperation(mContext);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_course_title, R.id.iv_client_service,
            R.id.tv_exam_register, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_course_title:
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
            case R.id.iv_client_service:
                new CustomerServiceDialog.Builder(mContext)
                        .setCancelable(true).setClickListener().show();
                break;
            case R.id.tv_exam_register:
                // The popups show the lists filled by getInfoCategory. Until that request
                // succeeds, both lists are empty.
                selectCategory(infoList);
                break;
            case R.id.tv_location:
                selectProvince(provinceList);
                break;
        }
    }

    private void getInfoCategory() {
        APIUtils.getInstance().getInfoCategory(mContext, categoryId,
                new RxObserver<List<NewsCategory>>(mContext) {
                    @Override
                    public void onSuccess(List<NewsCategory> list, String message) {
                        // Rebuilds the category choices with a preselected all-categories entry in
                        // front. That entry has an empty id and an empty province list, and the
                        // server's categories follow it.
                        infoList.clear();
                        NewsCategory category = new NewsCategory();
                        category.setId("");
                        category.setName("全部分类");
                        category.setChoice(true);
                        category.setProvince(new ArrayList<>());
                        infoList.add(category);
                        infoList.addAll(list);
                        // The province choices shrink to the preselected all-regions entry.
                        // Specific provinces are added only after a category is picked in
                        // selectCategory.
                        provinceList.clear();
                        NewsCategory.ProvinceBean province = new NewsCategory.ProvinceBean();
                        province.setProvince_code("");
                        province.setProvince_name("全部地区");
                        province.setChoice(true);
                        provinceList.add(province);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        showError(errorCode, errorMessage);
                    }
                });
    }

    /*考试注册项*/
    private void selectCategory(final List<NewsCategory> infoList) {
        // The arrow points up while the popup is open and is set back down in onDismissListener.
        Drawable drawableTop = ContextCompat.getDrawable(mContext, R.mipmap.ic_top);
        tvExamRegister.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);
        // A new popup is built from the current list on every click.
        infoPopup = new NewsCategoryPopup(mContext, infoList);
        infoPopup.showAsDropDown(tvExamRegister, 0, 0, Gravity.END);
        infoPopup.setCallbackListener(new NewsCategoryPopup.CallbackListener() {

            @Override
            public void onItemClickListener(List<NewsCategory> list, int position) {
                // The list handed back by the popup becomes the source for the next time it opens.
                ExamNewsActivity.this.infoList = list;
                tvExamRegister.setText(list.get(position).getName());
                newsCategoryId = list.get(position).getId();
                // Changing the category rebuilds the province choices from that category's
                // provinces, behind an all-regions entry, and clears the province filter.
                provinceList.clear();
                NewsCategory.ProvinceBean province = new NewsCategory.ProvinceBean();
                province.setProvince_code("");
                province.setProvince_name("全部地区");
                provinceList.add(province);
                // For the all-categories entry this is the empty list set in getInfoCategory,
                // which leaves only the all-regions choice.
                provinceList.addAll(list.get(position).getProvince());
                provinceCode = "";
                tvLocation.setText("全部地区");
                // Any new filter value reloads from page 1 in replace mode, showing the loading
                // state first.
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                getInformation();
            }

            @Override
            public void onDismissListener() {
                Drawable drawableDown = ContextCompat.getDrawable(mContext, R.mipmap.ic_next);
                tvExamRegister.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            }
        });
    }

    /*考试地点项*/
    private void selectProvince(final List<NewsCategory.ProvinceBean> provinceList) {
        Drawable drawableTop = ContextCompat.getDrawable(mContext, R.mipmap.ic_top);
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);
        provincePopup = new NewsProvincePopup(mContext, provinceList);
        provincePopup.showAsDropDown(tvLocation, 0, 0, Gravity.END);
        provincePopup.setCallbackListener(new NewsProvincePopup.CallbackListener() {

            @Override
            public void onItemClickListener(List<NewsCategory.ProvinceBean> list, int position) {
                // Only the province filter changes; the selected news category stays as it is.
                tvLocation.setText(list.get(position).getProvince_name());
                provinceCode = list.get(position).getProvince_code();
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                getInformation();
            }

            @Override
            public void onDismissListener() {
                Drawable drawableDown = ContextCompat.getDrawable(mContext, R.mipmap.ic_next);
                tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            }
        });
    }

    private void getInformation() {
        APIUtils.getInstance().getInformation(mContext, newsCategoryId, pageNum, pageSize, provinceCode,
                new RxObserver<List<ExamNews>>(mContext) {
                    @Override
                    public void onSuccess(List<ExamNews> list, String message) {
                        setInformationData(list);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // Undoes the page advance made by load-more, so a failed next page does
                        // not skip a page on retry.
                        if (loadMode == 1) {
                            pageNum -= 1;
                        }
                        // The base activity's showError receives loadMode and the status view as
                        // well as the error.
                        showError(errorCode, errorMessage, loadMode, multiStatusLayout);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Stops the pull-to-refresh or load-more indicator when the observer hides
                        // its progress.
                        showRefreshHide(refreshLayout);
                    }
                });
    }


    private void setInformationData(List<ExamNews> list) {
        // Replace mode: an empty first page shows the empty state; otherwise the list state is
        // shown and the adapter data is swapped.
        if (loadMode == 0) {
            if (list.size() <= 0) {
                multiStatusLayout.showEmpty();
            } else {
                multiStatusLayout.showFinished();
            }
            adapter.setNewData(list);
        } else {
            // Append mode adds the page after the items already shown.
            adapter.addData(list);
        }
        // A page shorter than pageSize marks the end. With pageSize 10, a page of 7 items stops
        // further load-more, while a full page of 10 re-enables it. An exactly full last page
        // allows one more request, which returns fewer items and ends paging then.
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

}
