/*
 * Lists one course's downloadable files in a RecyclerView and lets a logged-in buyer open or
 * download them. In onResume, the course id and purchase flag come from static fields of the host
 * activity chosen by the load_source argument. A PackageDetailsEvent can switch the course later,
 * and both paths call getCourseFile, which refills the shared list behind the adapter. A row click
 * checks login and purchase, stores that file's size, name and URL in fields, then opens an
 * existing local copy or requests storage permissions. permissionSuccess later reads those same
 * fields to show the download dialog.
 */
package com.valvador.app.ui.course.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CourseFile;
import com.valvador.app.bean.CourseWare;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.PackageDetailsEvent;
import com.valvador.app.ui.course.AllCourseActivity;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.OpenFileUtils;
import com.valvador.app.utils.StorageUtils;
import com.valvador.app.widget.FileDownloadDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseWaresFragment extends BaseFragment {

    @BindView(R.id.rv_course_ware)
    RecyclerView rvCourseWare;
    private List<CourseWare> list;
    private BaseQuickAdapter adapter;
    /**
     * Picks which host activity supplies courseId and isBuy: 0, 1, or any other value. It is read
     * from the arguments in onCreate and defaults to 0.
     */
    private int loadSource;
    private String courseId = "";
    private boolean isBuy = false;
    /**
     * fileSize, fileName and downloadUrl hold the last clicked row between the permission request
     * and permissionSuccess.
     */
    private long fileSize;
    private String fileName = "";
    private String downloadUrl = "";
    /**
     * Stays true until a fetch succeeds or an event sets the course, so each onResume before then
     * refetches and a failed first load is retried on the next resume.
     */
    private boolean isFirst = true;
    /**
     * Rebuilt for every row in convert, so it only ever holds the text of the row bound most
     * recently.
     */
    private SpannableStringBuilder builder;

    /**
     * load_source goes into the arguments so it is kept when the fragment is recreated and can be
     * read back in onCreate.
     */
    public static CourseWaresFragment newInstance(int loadSource) {
        CourseWaresFragment courseWaresFragment = new CourseWaresFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("load_source", loadSource);
        courseWaresFragment.setArguments(bundle);
        return courseWaresFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loadSource = getArguments().getInt("load_source", 0);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_wares;
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle savedInstanceState) {
        // The check matters because onDestroyView unregisters, and onCreateView can run again for
        // the same instance; EventBus throws if one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(mInflater, mContainer, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The course id is taken from the host only before the first successful load; after that
        // it comes from PackageDetailsEvent.
        if (isFirst) {
            if (loadSource == 0) {
                courseId = PackageDetailsActivity.courseId;
            } else if (loadSource == 1) {
                courseId = AllCourseActivity.courseId;
            } else {
                courseId = CourseWatchPlayActivity.courseId;
            }
            mFooterView.isProgress();
            getCourseFile();
        }
        // isBuy is refreshed on every resume, so a purchase made on another screen takes effect
        // when the user returns.
        if (loadSource == 0) {
            isBuy = PackageDetailsActivity.isBuy;
        } else if (loadSource == 1) {
            isBuy = AllCourseActivity.isBuy;
        } else {
            isBuy = CourseWatchPlayActivity.isBuy;
        }
    }

    @Override
    public void initView(View view) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CourseWare, BaseViewHolder>(R.layout.item_course_ware, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseWare item) {
                helper.setText(R.id.tv_ware_title, item.getFileName());
                String fileSize = StorageUtils.bytesConversion(item.getFileSize());
                String fileTime = item.getFileTime();
                // Example: for a size string "1.2MB", the two-character label and two tabs put the
                // size at indices 4 to 8. The first span then runs from 2 to 9, coloring the tabs
                // and the size.
                builder = new SpannableStringBuilder("大小" + "\t\t" + fileSize + "\t\t\t\t\t\t\t\t" +
                        "上传时间" + "\t\t" + fileTime);
                builder.setSpan(new ForegroundColorSpan(ContextCompat
                                .getColor(mContext, R.color.c2)), 2,
                        fileSize.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This span covers the last fileTime.length() characters, which are exactly the
                // time because it ends the string.
                builder.setSpan(new ForegroundColorSpan(ContextCompat
                                .getColor(mContext, R.color.c2)),
                        builder.length() - fileTime.length(), builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_file_info, builder);
                // Registers the download view so its clicks reach the OnItemChildClickListener set
                // up in initListener.
                helper.addOnClickListener(R.id.tv_download);
            }
        };
        rvCourseWare.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseWare.setAdapter(adapter);
        adapter.addFooterView(mFooterView);
    }

    /**
     * Runs on the main thread. It marks the first load as done so onResume stops overwriting
     * courseId, then reloads the files for the event's course.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageDetailEvent(PackageDetailsEvent mEvent) {
        isFirst = false;
        courseId = mEvent.getCourseId();
        getCourseFile();
    }

    @Override
    public void initListener() {
        super.initListener();

        rvCourseWare.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked before purchase, so a logged-out user is sent to LoginActivity
                // even for a course they have bought.
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                } else if (!isBuy) {
                    toast("请先购买课程");
                    return;
                }
                CourseWare courseWare = ((CourseWare) adapter.getItem(position));
                fileSize = courseWare.getFileSize();
                fileName = courseWare.getFileName();
                // The URL carries the file id and the stored token as query parameters; its base
                // comes from the api.base system property when that property is set.
                downloadUrl = System.getProperty("api.base", "https://app.example/app/") + "api/app_user/vdown?videoId=" + courseWare.getFileId() +
                        "&authentication=" + HawkUtils.getToken();
                // A file with the same name already in FILE_DIR is opened directly instead of
                // being downloaded again.
                if (!TextUtils.isEmpty(FILE_DIR + "/" + fileName) &&
                        new File(FILE_DIR + "/" + fileName).exists()) {
                    OpenFileUtils.openFile(mContext, FILE_DIR + "/" + fileName);
                } else {
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE};
                    // Request code 1011 must match the case handled in permissionSuccess.
                    requestPermission(permissions, 1011);
                }
            }
        });

    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void permissionSuccess(int request) {
        super.permissionSuccess(request);
        switch (request) {
            case 1011:
                // Uses the size, name and URL stored by the most recent row click.
                FileDownloadDialog fileDownloadDialog = new FileDownloadDialog(mContext, fileSize, fileName, downloadUrl);
                fileDownloadDialog.show();
                break;
            default:
                break;
        }
    }

    public void getCourseFile() {
        APIUtils2.getInstance().getCourseFile(mContext, courseId, new RxObserver<List<CourseFile>>(mContext) {
            @Override
            public void onSuccess(List<CourseFile> content, String message) {
                isFirst = false;
                // Clearing first keeps repeated loads, such as after an event, from appending
                // duplicate rows.
                list.clear();
                CourseWare courseWare;
                for (CourseFile courseFile : content) {
                    courseWare = new CourseWare();
                    courseWare.setFileId(courseFile.getId());
                    courseWare.setFileName(courseFile.getFileName());
                    courseWare.setFileSize(courseFile.getFileSize());
                    courseWare.setFileTime(courseFile.getFileTime());
                    list.add(courseWare);
                }

                // An empty response shows the footer's empty state instead of its finished state.
                if (list.size() <= 0) {
                    mFooterView.isEmpty();
                } else {
                    mFooterView.isFinished();
                }
                // Passes the same list instance the adapter was built with.
                adapter.setNewData(list);
            }

            @Override
            public void onError(String code, String message) {
                // The footer is handed over so the error can be shown in place of the list's
                // loading state.
                showError(code, message, mFooterView);
            }
        });
    }
}
