/*
 * Lists the user's downloadable files page by page and marks each one already present in FILE_DIR,
 * so its button reads open instead of download. On start it scans FILE_DIR into fileList, and each
 * loaded page is matched against that list by exact file name. An "update_download" string on the
 * event bus rescans the directory and re-marks the current rows. Tapping a row's button either
 * opens the local file or, once storage permission is granted, shows a download dialog with the
 * size, name and URL saved from that row.
 */
package com.valvador.app.ui.user;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Download;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.OpenFileUtils;
import com.valvador.app.utils.StorageUtils;
import com.valvador.app.widget.FileDownloadDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadRecordsActivity extends BaseActivity {

    @BindView(R.id.rv_download_record)
    RecyclerView    rvDownloadRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private BaseQuickAdapter mAdapter;

    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * 0 replaces the list with the response (refresh), and 1 appends to it (load more).
     */
    private int loadMode = 0;

    /**
     * Names of the files found in FILE_DIR by the last scan; this is the only input used to mark
     * rows as downloaded.
     */
    private List<String> fileList;
    private List<Download>  list;

    /**
     * Details of the last tapped row, held here so permissionSuccess can build the download dialog
     * after the permission prompt returns.
     */
    private long fileSize;
    private String fileName = "";
    private String downloadUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering only when not yet registered avoids the event bus rejecting a duplicate
        // registration; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        // list backs the adapter at first; initDownloadRecord later reads the adapter's current
        // data instead.
        list = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<Download, BaseViewHolder>(R.layout.item_download_record, list) {
            @Override
            protected void convert(BaseViewHolder helper, Download item) {

                helper.setText(R.id.tv_file_name, item.getName());
                helper.setText(R.id.tv_file_size, StorageUtils.bytesConversion(item.getSize()));
                helper.setText(R.id.tv_file_source, item.getSource());

                helper.setText(R.id.tv_course_name, item.getCourseName());
                // The course and teacher lines are shown only when their names are non-empty.
                helper.setGone(R.id.ll_course, !TextUtils.isEmpty(item.getCourseName()));

                helper.setText(R.id.tv_teacher_name, item.getTeacherName());
                helper.setGone(R.id.ll_teacher, !TextUtils.isEmpty(item.getTeacherName()));

                // The label follows the downloaded flag set by name matching, not a disk check at
                // bind time.
                helper.setText(R.id.tv_download, item.isDownload() ? "打开" : "下载");

                // Registers the button so its taps reach the item-child click listener set in
                // initListener.
                helper.addOnClickListener(R.id.tv_download);
            }
        };
        rvDownloadRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvDownloadRecord.setAdapter(mAdapter);

        fileList = new ArrayList<>();
        // This scan runs before any page is loaded, so the marking step finds an empty adapter and
        // returns; rows are marked as each page arrives instead.
        getDownloadFiles();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_download_records;
    }


    @Override
    public void initListener() {
        super.initListener();

        rvDownloadRecord.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Download item = (Download) adapter.getItem(position);
                if (view.getId() == R.id.tv_download) {
                    fileSize = item.getSize();
                    fileName = item.getName();
                    downloadUrl = item.getUrl();
                    // Names that resolve outside FILE_DIR are ignored, so the tap does nothing.
                    if (!isInsideFileDir(fileName)) {
                        return;
                    }
                    // open a file that is already on disk, otherwise ask for storage access and download it
                    if (TextUtils.isEmpty(FILE_DIR + "/" + fileName)) {
                        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1011);
                        return;
                    }
                    // A missing file triggers the storage permission request, which leads to the
                    // download dialog in permissionSuccess; an existing file opens directly.
                    if (!new File(FILE_DIR + "/" + fileName).exists()) {
                        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1011);
                    } else {
                        OpenFileUtils.openFile(mContext, FILE_DIR + "/" + fileName);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. For example, "../x" resolves
     * beside FILE_DIR and fails, and an empty name resolves to FILE_DIR itself, which lacks the
     * trailing separator and also fails. Any IOException counts as outside.
     */
    private boolean isInsideFileDir(String name) {
        try {
            String base = new File(FILE_DIR).getCanonicalPath();
            String path = new File(FILE_DIR + "/" + name).getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void permissionSuccess(int permissionCode) {
        super.permissionSuccess(permissionCode);
        // Only request 1011, the storage request made from a row tap, opens the dialog, using the
        // row details saved at tap time.
        if (permissionCode == 1011) {
            new FileDownloadDialog(mContext, fileSize, fileName, downloadUrl).show();
        }
    }

    @Override
    public void doOperation(Context mContext) {
        getDownloadRecord();
    }

    private void getDownloadFiles() {
        // Cleared first so fileList reflects only the directory's current contents.
        fileList.clear();

        File file = new File(FILE_DIR);
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            // listFiles returns null when the path cannot be read; both null and an empty array
            // leave fileList empty.
            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    Log.i("TAG", files[i].getName());
                    fileList.add(files[i].getName());
                }

            }
        }
        initDownloadRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(String evenType) {
        // Only "update_download" triggers a rescan, and other string events are ignored; delivery
        // on the main thread lets the adapter be updated here.
        if (evenType.equals("update_download")) {
            getDownloadFiles();
        }
    }

    private void initDownloadRecord() {
        // Nothing to mark when no files exist or no rows are loaded; either case returns without
        // refreshing the adapter.
        if (fileList.size() <= 0) {
            return;
        }
        list = mAdapter.getData();
        if (list.size() <= 0) {
            return;
        }
        // Each row is compared with every file name by exact equality; flags are only set here,
        // never cleared.
        for (Download info : list) {
            for (String s : fileList) {
                if (info.getName().equals(s)) {
                    info.setDownload(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getDownloadRecord() {
        APIUtils.getInstance().getDownload(mContext, pageNum, pageSize, new RxObserver<List<Download>>(mContext) {
            @Override
            public void onSuccess(List<Download> downloads, String msg) {
                // New rows are marked before display, so the button label is already right when
                // the row is first bound.
                for (Download info : downloads) {
                    for (String s : fileList) {
                        if (info.getName().equals(s)) {
                            info.setDownload(true);
                        }
                    }
                }

                if (loadMode == 0) {
                    if (downloads.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(downloads);
                } else {
                    mAdapter.addData(downloads);
                }
                if (downloads.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Undoes the load-more increment on failure, but never below 1, so the next pull
                // retries the same page.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Ends the refresh layout's spinner whenever the observer hides its progress.
                showRefreshHide(refreshLayout);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
