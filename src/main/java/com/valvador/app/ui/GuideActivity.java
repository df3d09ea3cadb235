/*
 * Starts with the app's four pictures in a ViewPager, then asks the server for guide pages. When
 * the server returns addresses, the page list is cleared, each address is loaded into a new page
 * and the pager is refreshed. Both the start button and the skip link run startUp; the start
 * button shows only on the last page.
 */
package com.valvador.app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.valvador.app.AppApplication;
import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.GuidePage;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.ericsson.adapter.SimpleViewPagerAdapter;
import com.bumptech.glide.Glide;
import com.library.android.http.RxObserver;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: pages of pictures, from the server when it has any ("guidePageUrl", several
 * addresses split by commas) or else the app's own. Skipping or starting from the last page marks
 * the first run done, sets up the SDKs as a later start does, and opens MainActivity.
 */
public class GuideActivity extends BaseActivity {
    /**
     * The app's own guide pictures, shown unless the server replaces them.
     */
    private static final int[] LOCAL_PAGES = {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3, R.mipmap.bg_guide_4};

    private ViewPager vpGuide;
    private View tvStartUp;
    /**
     * Page views shown by the adapter; addPage appends to this list.
     */
    private List<View> pages = new ArrayList<>();
    private SimpleViewPagerAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(View view) {
        vpGuide = findViewById(R.id.vp_guide);
        tvStartUp = findViewById(R.id.tv_start_up);
        for (int res : LOCAL_PAGES) {
            addPage().setImageResource(res);
        }
        // The server's pages replace the app's own, so the old pages leave by their own views.
        adapter = new SimpleViewPagerAdapter(pages) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the ViewPager drop and rebuild every page on
                // notifyDataSetChanged, so the server's pages take the place of the old ones.
                return POSITION_NONE;
            }
        };
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The start button shows only on the last page: with four pages, at position 3.
                tvStartUp.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        View.OnClickListener startListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUp();
            }
        };
        tvStartUp.setOnClickListener(startListener);
        findViewById(R.id.tv_skip).setOnClickListener(startListener);
    }

    /**
     * Appends a centre-cropped image page and returns it for the caller to fill.
     */
    private ImageView addPage() {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pages.add(imageView);
        return imageView;
    }

    @Override
    public void doOperation(Context context) {
        APIUtils.getInstance().getGuidePage(mContext, new RxObserver<GuidePage>(mContext) {
            @Override
            public void onSuccess(GuidePage guidePage, String msg) {
                String urls = guidePage.getGuidePageUrl();
                // A missing or blank address list keeps the app's pages.
                if (urls == null || urls.trim().equals("")) {
                    return;
                }
                pages.clear();
                // Each comma-separated address, trimmed, becomes one page: "a.png, b.png" gives
                // two.
                for (String url : urls.split(",")) {
                    Glide.with(mContext).load(url.trim()).into(addPage());
                }
                adapter.notifyDataSetChanged();
                // Goes back to the first page, since the old position may no longer exist.
                vpGuide.setCurrentItem(0);
                // No page change may fire here, so the button is set directly; a single page is
                // also the last one.
                tvStartUp.setVisibility(pages.size() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    private void startUp() {
        // The first run is recorded before the SDKs are set up.
        HawkUtils.saveIsNotFirst(true);
        AppApplication.getAppApplication().initSDK();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        startActivity(MainActivity.class);
        // finish takes the guide off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
