// Stand-in for yzq zxing library (not served here): only the members this app calls.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * The scan screen: a frame drawn in the configured colours. No decoder is bundled here, so a scan result
 * only comes from the "codedContent" extra of the starting intent, which is handed back at once with
 * RESULT_OK under the same extra; otherwise back leaves with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(CODED_CONTENT);
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
            finish();
            return;
        }
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density),
                config.getFrameLineColor() != 0 ? ContextCompat.getColor(this, config.getFrameLineColor()) : Color.WHITE);
        frame.setBackground(border);
        int size = (int) (0.7f * getResources().getDisplayMetrics().widthPixels);
        root.addView(frame, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root);
    }
}
