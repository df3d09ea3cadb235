/*
 * Lists the downloadable files of a live course and opens or downloads them. getLiveChapter
 * flattens the chapters' child entries that report files into CourseWare rows, each rendered with
 * its name, a formatted size and upload time. Tapping a row's download button opens the file if it
 * already exists by name under FILE_DIR. Otherwise the file's size, name and download address are
 * stored in fields and storage permissions are requested. permissionSuccess later reads those
 * fields to show the download dialog, so they must be set before the request is made.
 */
package com.valvador.app.ui.course;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CourseWare;
import com.valvador.app.bean.LiveChapter;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.OpenFileUtils;
import com.valvador.app.utils.StorageUtils;
import com.valvador.app.widget.FileDownloadDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveCourseWareActivity extends BaseActivity {
    @BindView(R.id.rv_course_ware)
    RecyclerView rvCourseWare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Shared by every row bind; each convert call replaces it with a fresh builder before use.
     */
    private SpannableStringBuilder builder;

    private String courseId = "";
    private List<CourseWare> list;
    private BaseQuickAdapter adapter;

    /**
     * Remembered from the last tapped row so the download dialog, shown after the permission
     * callback, knows what to fetch.
     */
    private String fileName = "";
    private String downloadUrl = "";
    private long fileSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_course_ware;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        courseId = getIntent().getStringExtra("course_id");
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CourseWare, BaseViewHolder>(R.layout.item_course_ware, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseWare item) {
                helper.setText(R.id.tv_ware_title, item.getFileName());

                String fileSize = StorageUtils.bytesConversion(item.getFileSize());
                String fileTime = item.getFileTime();
                // Label text with the size and time separated by tabs; the two spans below color
                // only those values.
                builder = new SpannableStringBuilder("大小\t\t" + fileSize + "\t\t\t\t\t\t\t\t上传时间\t\t" + fileTime);

                // The span starts at index 2, just after the two-character label, and ends at
                // fileSize.length() + 4, because the label and two tabs take 4 characters. With a
                // 5-character size text the span runs from 2 to 9, covering the tabs and the size.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, fileSize.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colors the final fileTime.length() characters, which are the upload time because
                // it ends the string.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), builder.length() - fileTime.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_file_info, builder);
                // Registers the download button so its taps reach the item-child listener in
                // initListener.
                helper.addOnClickListener(R.id.tv_download);
            }
        };
        rvCourseWare.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseWare.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        getLiveChapter();
    }

    @Override
    public void initListener() {
        super.initListener();

        rvCourseWare.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseWare courseWare = (CourseWare) adapter.getItem(position);
                fileSize = courseWare.getFileSize();
                fileName = courseWare.getFileName();
                // The address joins the base from the api.base system property, or its fallback,
                // with the file id and the current user's token as query parameters.
                downloadUrl = System.getProperty("api.base", "https://app.example/app/") + "api/app_user/downloadCourse?chapterId=" + courseWare.getFileId() + "&authentication=" + HawkUtils.getToken();
                if (!TextUtils.isEmpty(FILE_DIR + "/" + fileName) && new File(FILE_DIR + "/" + fileName).exists()) {
                    OpenFileUtils.openFile(mContext, FILE_DIR + "/" + fileName);
                } else {
                    // Request code 1011 is matched in permissionSuccess; any other code only
                    // reaches the base class.
                    requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1011);
                }
            }
        });
    }

    @Override
    public void permissionSuccess(int code) {
        super.permissionSuccess(code);
        if (code == 1011) {
            new FileDownloadDialog(mContext, fileSize, fileName, downloadUrl).show();
        }
    }

    private void getLiveChapter() {
        APIUtils2.getInstance().getLiveChapter(mContext, courseId, new RxObserver<List<LiveChapter>>(mContext) {
            @Override
            public void onSuccess(List<LiveChapter> liveChapter, String msg) {
                // Clears the list before refilling it so reloading does not duplicate rows.
                list.clear();
                for (LiveChapter chapter : liveChapter) {
                    for (LiveChapter.ChildrenBean childrenBean : chapter.getChildren()) {
                        // Only entries whose file count is positive become rows, each copying the
                        // entry's id, name, size and time.
                        if (childrenBean.getFileAmount() > 0) {
                            CourseWare courseWare = new CourseWare();
                            courseWare.setFileId(childrenBean.getId());
                            courseWare.setFileName(childrenBean.getName());
                            courseWare.setFileSize(childrenBean.getFileSize());
                            courseWare.setFileTime(childrenBean.getFileTime());
                            list.add(courseWare);
                        }
                    }
                }
                if (list.size() <= 0) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                adapter.setNewData(list);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
