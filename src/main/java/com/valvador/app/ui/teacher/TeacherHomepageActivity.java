/*
 * Shows a teacher's home page: a header with avatar, name, label chips and course category,
 * fetched from the server by teacher id, above five tabs backed by a ViewPager of fragments.
 * initView builds empty adapters, the tab list and the pages, and doOperation starts the request
 * that fills the header. The horizontal menu RecyclerView and the ViewPager are kept in step
 * through a shared position index, so menuList and fragmentList must keep the same order and
 * length. Tapping the header row opens TeacherDetailActivity with the current detail.
 */
package com.valvador.app.ui.teacher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.TeacherDetail;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.fragment.CourseEvaluationFragment;
import com.valvador.app.ui.teacher.fragment.TeacherAnswersFragment;
import com.valvador.app.ui.teacher.fragment.TeacherCourseFragment;
import com.valvador.app.ui.teacher.fragment.TeacherFreeTrialFragment;
import com.valvador.app.ui.teacher.fragment.TeacherLiveFragment;
import com.valvador.app.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomepageActivity extends BaseActivity {

    @BindView(R.id.iv_teacher_head)
    CircleImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.rv_teacher_label)
    RecyclerView rvTeacherLabel;
    @BindView(R.id.tv_teacher_field)
    TextView tvTeacherField;
    @BindView(R.id.rv_detail_menu)
    RecyclerView rvDetailMenu;
    @BindView(R.id.vp_teacher_course)
    ViewPager vpTeacherCourse;

    /**
     * Starts empty and is replaced by the split label string when the request succeeds.
     */
    private List<String> labelList;
    private BaseQuickAdapter labelAdapter;
    private BaseQuickAdapter menuAdapter;
    /**
     * Each entry's choose flag marks the selected tab; the click and page handlers leave it set
     * only on the entry at the current position.
     */
    private List<MenuItem> menuList;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Starts as an empty TeacherDetail and is replaced by the server result; the header click
     * sends whichever object is current.
     */
    private TeacherDetail teacherDetail;

    /**
     * Static, so it is shared by every instance and readable without one; each initView overwrites
     * it with the "teacher_id" extra, which is null if the intent lacks it.
     */
    public static String teacherId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_teacher_homepage;
    }


    @Override
    public void initView(View view) {
        teacherId = this.getIntent().getStringExtra("teacher_id");

        labelList = new ArrayList<>();
        // The adapter is created over the empty list; later data reaches it through setNewData,
        // not by adding to this list.
        labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacherLabel.setLayoutManager(manager);
        rvTeacherLabel.setAdapter(labelAdapter);

        menuList = new ArrayList<>();
        // Index 0 starts chosen to match setCurrentItem(0) below; each index here must match the
        // fragment at the same index in fragmentList.
        menuList.add(new MenuItem("课程", true));
        menuList.add(new MenuItem("免费试听", false));
        menuList.add(new MenuItem("直播", false));
        menuList.add(new MenuItem("答疑", false));
        menuList.add(new MenuItem("评价", false));
        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_title_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getTitle());
                // The chosen tab gets black 18sp text with its underline shown; the others get
                // color c3 at 16sp with the underline hidden.
                tvTitle.setTextColor(item.isChoose() ? ContextCompat.getColor(mContext, R.color.black) : ContextCompat.getColor(mContext, R.color.c3));
                tvTitle.setTextSize(item.isChoose() ? (float) 18.0 : (float) 16.0);
                helper.setVisible(R.id.view_line, item.isChoose());
            }
        };
        LinearLayoutManager menuManager = new LinearLayoutManager(mContext);
        menuManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetailMenu.setLayoutManager(menuManager);
        rvDetailMenu.setAdapter(menuAdapter);


        fragmentList = new ArrayList<>();
        // Page n here is the one opened by menu position n, so a new tab needs an entry in both
        // lists at the same index.
        fragmentList.add(TeacherCourseFragment.newInstance());
        fragmentList.add(TeacherFreeTrialFragment.newInstance());
        fragmentList.add(TeacherLiveFragment.newInstance());
        fragmentList.add(TeacherAnswersFragment.newInstance("teacher_homepager"));
        fragmentList.add(CourseEvaluationFragment.newInstance("teacher_homepager"));
        pagerAdapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        vpTeacherCourse.setAdapter(pagerAdapter);
        vpTeacherCourse.setCurrentItem(0);

        // Gives the header click a non-null object to send before the request has finished.
        teacherDetail = new TeacherDetail();
    }

    @Override


    public void doOperation(Context context) {
        // Loads the header from the server using the teacherId read in initView.
        getTeacherDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvDetailMenu.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 sets choose only on index 2, redraws every tab, then
                // moves the pager to page 2; when that changes the page, onPageSelected runs the
                // same loop again with the same result.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoose(true);
                    } else {
                        menuList.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
                vpTeacherCourse.setCurrentItem(position);

            }
        });
        vpTeacherCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the menu highlight in step when the user swipes pages instead of tapping a
                // tab; it does not scroll the menu RecyclerView itself.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoose(true);
                    } else {
                        menuList.get(i).setChoose(false);
                    }
                }
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rl_teacher_detail})
    public void onViewClicked() {
        // Sends the current teacherDetail under "teacher_detail", the key TeacherDetailActivity
        // reads with getSerializableExtra.
        mIntent.putExtra("teacher_detail",teacherDetail);
        startActivity(mIntent,TeacherDetailActivity.class);
    }


    /**
     * 老师详情
     */
    private void getTeacherDetail() {
        // On success the result replaces teacherDetail and fills the header; on failure showError
        // gets the server code and message and the header keeps its current contents.
        APIUtils2.getInstance().getTeacherDetail(mContext, teacherId, new RxObserver<TeacherDetail>(mContext, true) {
            @Override
            public void onSuccess(TeacherDetail bean, String message) {
                teacherDetail = bean;
                Glide.with(mContext)
                        .load(bean.getAvatar())
                        .apply(new RequestOptions().error(R.mipmap.avartar))
                        .into(ivTeacherHead);

                tvTeacherName.setText(bean.getName());

                // The new list is handed over with setNewData, which swaps the adapter's data and
                // refreshes the chips.
                labelList = ToolUtils.strSplitLabel(bean.getAnchorTypes());
                labelAdapter.setNewData(labelList);

                tvTeacherField.setText(bean.getCourseCategory());

            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }

        });
    }
}
