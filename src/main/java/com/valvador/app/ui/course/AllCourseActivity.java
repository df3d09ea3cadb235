/*
 * Shows one course package as three pages (catalogue, evaluations, handouts) under a horizontal
 * tab strip, and offers a share popup from the toolbar. doOperation requests the package detail.
 * On success the result goes into the static fields and the tab strip and pager are rebuilt. Tab
 * taps and pager swipes both set the same chosen flag on the menu items, so the strip and the
 * visible page stay in step. The package id arrives in the "course_id" extra and is saved under
 * the same key when the activity is recreated.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CourseShare;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.PackageDetail;
import com.valvador.app.bean.Share;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.fragment.CourseCatalogsFragment;
import com.valvador.app.ui.course.fragment.CourseEvaluationsFragment;
import com.valvador.app.ui.course.fragment.CourseWaresFragment;
import com.valvador.app.widget.SharePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class AllCourseActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.vp_course_detail)
    ViewPager vpCourseDetail;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * Raw type; it is created in initMenuViewPager, so it is null until the first successful load.
     */
    private BaseQuickAdapter menuAdapter;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Index-aligned with fragmentList: tab i selects page i.
     */
    private List<MenuItem> menuList;
    private List<Fragment> fragmentList;

    /**
     * These are static, so the pages can read them; every successful load sets them, and onResume
     * puts back this instance's values after another instance of this screen set its own.
     */
    public static String packageId = "";
    public static String packageType = "";
    public static String courseId = "";
    public static String courseType = "";
    public static boolean isBuy = false;
    public static PackageDetail detail;

    /**
     * Cached share data. It is filled by getCourseShareInfo, and whether its URL is set decides if
     * a toolbar tap fetches or shows the popup directly.
     */
    private Share share;
    private SharePopup sharePopup;

    /**
     * This instance's own copy of the last loaded package, kept so onResume can put it back into
     * the static fields.
     */
    private PackageDetail packageDetail;
    /**
     * The course picked by this instance's last load, copied from the static fields right after
     * they are set.
     */
    private String selectedCourseId = "";
    private String selectedCourseType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the id comes from the saved bundle, and the detail is requested again with
        // the loading state shown.
        if (savedInstanceState != null) {
            packageId = savedInstanceState.getString("course_id");
            multiStatusLayout.showLoading();
            getPackageDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the id from the launching intent on every resume, replacing the value restored
        // in onCreate.
        packageId = getIntent().getStringExtra("course_id");
        // Skipped before the first successful load, when this instance has nothing of its own to
        // restore.
        if (packageDetail != null) {
            detail = packageDetail;
            isBuy = packageDetail.getBuy() == 1;
            packageType = packageDetail.getType();
            courseId = selectedCourseId;
            courseType = selectedCourseType;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the intent extra, so the id survives recreation under one name.
        outState.putString("course_id", packageId);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_all_course;
    }

    @Override
    public void initView(View view) {
        packageId = getIntent().getStringExtra("course_id");
        addMultiStatusView(R.id.multi_status_layout);

        menuList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        share = new Share();
    }

    @Override
    public void doOperation(Context activity) {
        getPackageDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches only when no share URL is held yet; after one successful fetch, later
                // taps reuse the cached data.
                if (share == null || share.getUrl() == null || share.getUrl().equals("")) {
                    getCourseShareInfo();
                } else {
                    showSharePopup(share);
                }
            }
        });

        rvMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After the loop exactly one item is marked chosen, the tapped one, e.g. tapping
                // position 2 leaves items 0 and 1 unchosen.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoose(true);
                    } else {
                        menuList.get(i).setChoose(false);
                    }
                }

                // Refreshes the strip before switching pages; when the page actually changes,
                // setCurrentItem also fires onPageSelected, which repeats the same marking.
                adapter.notifyDataSetChanged();
                vpCourseDetail.setCurrentItem(position);
            }
        });

        vpCourseDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoose(true);
                    } else {
                        menuList.get(i).setChoose(false);
                    }
                }

                // Uses the field set in initMenuViewPager, the same method that gives the pager
                // its pages.
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取套餐详情
     */
    private void getPackageDetail() {
        APIUtils2.getInstance().getPackageDetail(mContext, packageId, new RxObserver<PackageDetail>(mContext) {
            @Override
            public void onSuccess(PackageDetail packageDetail, String msg) {
                // The static fields are written before initMenuViewPager builds the pages, so new
                // pages see this package.
                detail = packageDetail;
                AllCourseActivity.this.packageDetail = packageDetail;
                isBuy = packageDetail.getBuy() == 1;
                packageType = packageDetail.getType();
                // If several courses are marked selected, the last one wins. If none is, courseId
                // and courseType keep the values they already held, and those are what get copied
                // below.
                for (PackageDetail.CourseListBean courseListBean : packageDetail.getCourseList()) {
                    if (courseListBean.isSelected()) {
                        courseId = courseListBean.getId();
                        courseType = courseListBean.getType();
                    }
                }
                selectedCourseId = courseId;
                selectedCourseType = courseType;
                // Runs on every success, so a reload replaces the tabs and pages rather than
                // adding to them.
                initMenuViewPager();
                multiStatusLayout.showFinished();
            }

            @Override
            public void onError(String code, String desc) {
                // The error is shown in the status view, replacing the loading state.
                showError(code, desc, multiStatusLayout);
            }
        });
    }

    public void getCourseShareInfo() {
        // Requests share data for the whole package, keyed by packageId.
        APIUtils2.getInstance().getCourseShareInfo(mContext, packageId, new RxObserver<CourseShare>(mContext, true) {
            @Override
            public void onSuccess(CourseShare courseShare, String msg) {
                // Fills the cached object in place, so the next toolbar tap skips the request.
                share.setTitle(courseShare.getName());
                share.setDesc(courseShare.getDescription());
                share.setUrl(courseShare.getUrl());
                showSharePopup(share);
            }

            @Override
            public void onError(String code, String desc) {
                showError(code, desc);
            }
        });
    }

    /**
     * 初始化菜单和课程详情页
     */
    private void initMenuViewPager() {
        // Cleared before refilling, so a second load leaves three tabs, not six.
        if (menuList.size() > 0) {
            menuList.clear();
        }
        // This order must match the fragment order below, and only the first tab starts chosen, to
        // match page 0.
        menuList.add(new MenuItem("目录", true));
        menuList.add(new MenuItem("评价", false));
        menuList.add(new MenuItem("讲义", false));

        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_title_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getTitle());
                // The chosen tab gets black text at size 18 with its underline shown; the others
                // get colour c3 at size 16 with the underline hidden.
                tvTitle.setTextColor(item.isChoose() ?
                        ContextCompat.getColor(mContext, R.color.black) :
                        ContextCompat.getColor(mContext, R.color.c3));
                tvTitle.setTextSize(item.isChoose() ? 18 : 16);
                helper.setVisible(R.id.view_line, item.isChoose());
            }
        };

        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(mContext);
        menuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMenu.setLayoutManager(menuLayoutManager);
        rvMenu.setAdapter(menuAdapter);

        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        // Page 0 is the catalogue, 1 the evaluations, 2 the handouts, in the same order as the tab
        // titles.
        fragmentList.add(CourseCatalogsFragment.newInstance(1));
        fragmentList.add(CourseEvaluationsFragment.newInstance(1));
        fragmentList.add(CourseWaresFragment.newInstance(1));


        // A new adapter over the refilled list, using the activity's fragment manager.
        pagerAdapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        vpCourseDetail.setAdapter(pagerAdapter);
        // Returns to the first page to match the first tab being chosen.
        vpCourseDetail.setCurrentItem(0);
    }

    private void showSharePopup(Share share) {
        // Creates a fresh popup on each call and shows it at the bottom of the window that holds
        // the toolbar.
        sharePopup = new SharePopup(mContext, share);
        sharePopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }
}
