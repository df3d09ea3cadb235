/*
 * Shows one remote image in a zoomable PhotoView: initView reads the "imageUrl" string extra from
 * the launching Intent and hands it to Glide, which loads it into photoView. photoView must
 * already be bound from the layout named by bindLayout when initView runs.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class LiveImageDetailsActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable View view) {
        initBarFitsSystemWindows(false);

        String imageUrl = getIntent().getStringExtra("imageUrl");
        // With no extra the load is skipped and the PhotoView stays blank.
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(photoView);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_image_details;
    }

    @Override
    public void doOperation(@NonNull Context context) {

    }
}
