// Stand-in for yyydjk BannerLayout (not served here): only the members this app calls.
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** A pager of images loaded from URLs; tapping one tells the listener its position. */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager viewPager;
    private List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener listener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewUrls(List<String> urls) {
        this.urls = urls;
        // The pages neither turn by themselves nor loop, and show no indicator dots, unlike
        // BannerLayout, which by default plays them automatically in a loop with indicators.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BannerLayout.this.urls.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(BannerLayout.this.urls.get(position)).into(imageView);
                imageView.setOnClickListener(v -> {
                    if (listener != null) listener.onItemClick(position);
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }
}
