/*
 * Hosts five pages in a NoScrollViewPager, switched by a five-column RecyclerView used as a tab
 * bar. fragmentList and menuItemList are matched by index, so tapping menu item i shows page i.
 * The tap handler sets the choose flag on exactly one MenuItem, and the menu adapter draws icon
 * and colour from that flag. The back and customer-service icons are handled in onClick.
 */
package com.valvador.app.ui.education;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.MainPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.ui.education.fragment.AvatarUploadFragment;
import com.valvador.app.ui.education.fragment.CourseCenterFragment;
import com.valvador.app.ui.education.fragment.HomeworkManageFragment;
import com.valvador.app.ui.education.fragment.MessageCenterFragment;
import com.valvador.app.ui.education.fragment.MySchoolRollFragment;
import com.valvador.app.widget.CustomerServiceDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 中心界面
 */
public class EducationalEnhancementActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rv_tab_menu)
    RecyclerView rvTabMenu;

    /**
     * Page order must stay the same as menuItemList, because a tab's position is used directly as
     * the page index.
     */
    private List<Fragment> fragmentList;
    /**
     * Each MenuItem carries a chosen icon, a normal icon and a title; its choose flag decides
     * which icon is drawn.
     */
    private List<MenuItem> menuItemList;
    private BaseQuickAdapter menuAdapter;
    private MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_educational_enhancement;
    }

    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        fragmentList.add(CourseCenterFragment.newInstance());
        fragmentList.add(MySchoolRollFragment.newInstance());
        fragmentList.add(HomeworkManageFragment.newInstance());
        fragmentList.add(MessageCenterFragment.newInstance());
        fragmentList.add(AvatarUploadFragment.newInstance());

        menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(R.mipmap.tab_course_on, R.mipmap.tab_course_off, "课程中心"));
        menuItemList.add(new MenuItem(R.mipmap.tab_classcenter_on, R.mipmap.tab_classcenter_off, "我的学籍"));
        menuItemList.add(new MenuItem(R.mipmap.tab_homework_on, R.mipmap.tab_homework_off, "作业管理"));
        menuItemList.add(new MenuItem(R.mipmap.tab_msg_on, R.mipmap.tab_msg_off, "消息中心"));
        menuItemList.add(new MenuItem(R.mipmap.tab_avatar_on, R.mipmap.tab_avatar_off, "头像上传"));

        // Marks the first tab chosen to match setCurrentItem(0) below, so the bar and the page
        // agree at start.
        menuItemList.get(0).setChoose(true);
        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_main_menu, menuItemList) {

            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                // A chosen item uses getImgS with blue text; the others use getImgN with c9 text.
                if (item.isChoose()) {
                    helper.setImageResource(R.id.item_image, item.getImgS());
                    helper.setTextColor(R.id.item_title, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setImageResource(R.id.item_image, item.getImgN());
                    helper.setTextColor(R.id.item_title, ContextCompat.getColor(mContext, R.color.c9));
                }
                helper.setText(R.id.item_title, item.getTitle());
            }
        };
        // A span count of 5 matches the five menu items, so they fill one row; changing the tab
        // count means changing this number.
        rvTabMenu.setLayoutManager(new GridLayoutManager(this, 5));
        rvTabMenu.setAdapter(menuAdapter);

        pagerAdapter = new MainPagerAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The BaseQuickAdapter OnItemClickListener works as a touch listener on the RecyclerView.
        // It reports the position of the tapped item.
        rvTabMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag but the tapped one. E.g. tapping position 2 leaves only item 2
                // chosen and shows HomeworkManageFragment.
                for (int i = 0; i < menuItemList.size(); i++) {
                    if (i == position) {
                        menuItemList.get(i).setChoose(true);
                    } else {
                        menuItemList.get(i).setChoose(false);
                    }
                }
                // Redraws every row, so the tab that was chosen before switches back to its normal
                // icon and colour.
                adapter.notifyDataSetChanged();
                // Passing false switches pages without the slide animation.
                viewPager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * No data is loaded at this level.
     */
    @Override
    public void doOperation(Context context) {
    }

    /**
     * Both icons share this handler, and it tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_client_service})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_client_service:
                // The dialog can be dismissed by the user, as set by setCancelable(true).
                new CustomerServiceDialog.Builder(mContext)
                        .setCancelable(true)
                        .setClickListener()
                        .show();
                break;
        }
    }
}
