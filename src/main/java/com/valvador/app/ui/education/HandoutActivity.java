/*
 * Shows a course handout PDF downloaded from a URL passed in the launching Intent, and measures
 * how long it is read. initView reads the extras and registers a screen receiver, doOperation
 * starts the download, and the download listener puts the pager on screen and starts a one-second
 * timer that counts seconds into viewDuration. Screen-off and close-system-dialogs broadcasts stop
 * the timer, and onResume restarts it once the file is loaded. Back or the toolbar's left button
 * posts the accumulated time to the server before finishing.
 */
package com.valvador.app.ui.education;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EducationCourse;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.ReadProgressBean;
import com.valvador.app.data.APIUtils2;
import com.library.android.http.JsonUtil;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HandoutActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pdf_view)
    PDFViewPager pdfView;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;

    private Timer readTimer;   // 学习用时计时器
    private ReadTask readTask;  // 学习用时计时器任务
    /**
     * Guards onResume and submitReadRecord: until a download succeeds, no timer is restarted and
     * no record is sent.
     */
    private boolean isLoaded = false;   // pdf文件是否加载成功
    private String courseId = "";   // 课程id
    private String termId = "";   // 期次id
    private EducationCourse.ReadBean readBean;   // pdf讲义部分的数据

    /**
     * Seconds counted by ReadTask. It is never reset, so time counted before a stop and after a
     * restart adds to the same total.
     */
    private Integer viewDuration = 0;   // 记录pdf讲义的学习时长

    private String pdfPath = "https://files.example/208_introducing_cloudkit.pdf";

    /**
     * Download callbacks. onSuccess is the only place that sets isLoaded to true and builds the
     * adapter.
     */
    private DownloadFile.Listener listener = new DownloadFile.Listener() {
        @Override
        public void onSuccess(String url, String destinationPath) {
            isLoaded = true;
            multiStatusLayout.showFinished();
            // The adapter opens the downloaded copy by the file name taken from the URL, not by
            // destinationPath.
            adapter = new PDFPagerAdapter(mContext, FileUtil.extractFileNameFromURL(url));
            remotePDFViewPager.setAdapter(adapter);
            // Putting the pager on screen also starts the read timer, so timing begins only when
            // the PDF is shown.
            updateLayout();
        }

        @Override
        public void onFailure(Exception e) {
            isLoaded = false;
            multiStatusLayout.showError();
        }

        @Override
        public void onProgressUpdate(int progress, int total) {
            Log.d(TAG, progress + "/" + total);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_handout;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        courseId = getIntent().getStringExtra("course_id");
        // readBean must be present, because its URL is read just below and its id is read in
        // submitReadRecord. A missing extra fails with a NullPointerException.
        readBean = (EducationCourse.ReadBean) getIntent().getSerializableExtra("read_info");
        termId = getIntent().getStringExtra("term_id");
        pdfPath = readBean.getUrl();  // 讲义的URL

        // Screen and system-dialog broadcasts pause timing. The receiver is registered here and
        // unregistered in onDestroy, so the two calls must stay paired.
        IntentFilter s_intentFilter = new IntentFilter();
        s_intentFilter.addAction(Intent.ACTION_SCREEN_OFF); //关屏广播
        s_intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        s_intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        s_intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mBatInfoReceiver, s_intentFilter);
    }

    @Override
    public void doOperation(Context context) {
        loadPDF();
    }

    private void loadPDF() {
        // Building the pager starts fetching pdfPath, and the result reaches the activity only
        // through listener.
        remotePDFViewPager = new RemotePDFViewPager(this, pdfPath, listener);
        remotePDFViewPager.setId(R.id.pdf_view);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReadRecord();
            }
        });
    }

    private void updateLayout() {
        // Clears the root first so the pager replaces whatever the root held.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        startReadTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts counting when the activity comes back to the foreground, but only after the PDF
        // is shown.
        if (isLoaded)
            startReadTimer();
    }

    @Override
    public void onBackPressed() {
        submitReadRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readTimer != null)
            readTimer.cancel();
        unregisterReceiver(mBatInfoReceiver);
    }

    /**
     * Cancels any running timer first so only one ReadTask counts at a time. Without this,
     * onResume after updateLayout would add two per second. schedule(readTask, 0, 1000) fires at
     * 0, 1000 and 2000 ms, so a 2.5 s stretch adds 3.
     */
    private void startReadTimer() {
        if (readTimer != null)
            readTimer.cancel();
        readTimer = new Timer();
        readTask = new ReadTask();
        readTimer.schedule(readTask, 0, 1000);
    }

    /**
     * Runs on the Timer thread and posts the increment to the UI thread, so viewDuration is only
     * changed there.
     */
    class ReadTask extends TimerTask {
        @Override
        public void run() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewDuration++;
                }
            });
        }
    }

    /**
     * If the PDF was never loaded, the activity just closes with no record. Otherwise the timer is
     * stopped to fix the count, and courseId, the readBean id, termId and viewDuration are sent as
     * a JSON body. The activity finishes only when the server accepts the record; on error it
     * stays open and shows the error.
     */
    private void submitReadRecord() {
        if (!isLoaded) {
            finish();
            return;
        }
        if (readTimer != null)
            readTimer.cancel();
        ReadProgressBean data = new ReadProgressBean();
        data.setCourseId(courseId);
        data.setReadId(readBean.getId());
        data.setTermId(termId);
        data.setViewDuration(viewDuration);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(data));
        APIUtils2.getInstance().submitReadRecord(mContext, body, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * SCREEN_OFF and CLOSE_SYSTEM_DIALOGS stop the timer, while SCREEN_ON and USER_PRESENT do
     * nothing, so counting resumes only through onResume.
     */
    BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {  //  显示 ，亮屏状态 ，用户未解锁

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  //  锁屏
                if (readTimer != null)
                    readTimer.cancel();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {  // 解锁
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                if (readTimer != null)
                    readTimer.cancel();
            }
        }
    };
}
