/*
 * Shows a bottom dialog that downloads one file from a URL into a fixed folder on external
 * storage, reports its progress and then opens the saved file. The constructor prepares the
 * window, looks up the views, builds one download task and wires the two buttons. The task's
 * listener callbacks and the button clicks share the downloadType state, which decides what the
 * main button does on each tap. Cancelling pauses a running download before closing, and a failed
 * download is restarted on the same task object.
 */
package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvador.app.R;
import com.valvador.app.utils.OpenFileUtils;
import com.valvador.app.utils.StorageUtils;
import com.library.android.utils.DimenUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class FileDownloadDialog extends Dialog {
    private Context mContext;
    private String downloadUrl, fileName;
    /**
     * Size supplied by the caller; it is shown in the header and used as the progress divisor when
     * the task reports no total.
     */
    private long fileSize;
    private TextView tvFileName, tvFileSize, tvProgress, tvCancel, tvDownload;
    private ProgressBar progressBar;
    private BaseDownloadTask baseDownloadTask;

    // 0：就绪 1：下载中 2：下载完成 3：下载异常
    private int downloadType = 0;

    /**
     * Folder under the external storage root; it is created in the constructor and joined with the
     * file name by getFilePath.
     */
    private String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ValvaDor";

    public FileDownloadDialog(Context context, long fileSize, String fileName, String downloadUrl) {
        super(context);
        mContext = context;

        this.fileSize = fileSize;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;

        // The downloader library must be set up with a context before initDownloadFile calls
        // getImpl().create.
        FileDownloader.setup(context);
        // Window features must be requested before any content view is set, otherwise the window
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_file_download, null);
        int width = DimenUtils.getScreenWidth(mContext);
        // Content spans the full screen width, and with bottom gravity the dialog sits along the
        // lower edge.
        super.setContentView(contentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // The back key and outside taps do not close the dialog, so the user closes it with the
        // cancel button, which also pauses a running download.
        setCancelable(false);

        File fileDir = new File(FILE_DIR);
        if (!fileDir.exists())
            fileDir.mkdir();

        // Views are looked up first so that the download callbacks and click handlers, which write
        // to them, find assigned fields.
        initView(contentView);
        initDownloadFile();
        initListener();
    }

    private void initView(View contentView) {
        tvFileName = contentView.findViewById(R.id.tv_file_name);
        tvFileSize = contentView.findViewById(R.id.tv_file_size);
        progressBar = contentView.findViewById(R.id.progress_bar);
        tvProgress = contentView.findViewById(R.id.tv_progress);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvDownload = contentView.findViewById(R.id.tv_download);

        tvFileName.setText("文件名：" + fileName);
        tvFileSize.setText("文件大小：" + StorageUtils.bytesConversion(fileSize));
    }

    private void initDownloadFile() {
        // The task is built once; the same object is started, paused and, after an error, reused.
        // Its listener callbacks update the views and move downloadType between states.
        baseDownloadTask = FileDownloader.getImpl().create(downloadUrl)
                .setPath(getFilePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downloadType = 1;
                        // pending runs after start and before any bytes arrive, so the button
                        // shows a verifying label and taps on it are ignored.
                        tvDownload.setText("校验中...");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The total is held in a float so the division below is done in floating
                        // point instead of integer arithmetic.
                        float num = task.getSmallFileTotalBytes();
                        // A negative total means the size is unknown, so the caller's fileSize is
                        // used instead. For example, 512 of 2048 bytes gives 0.25 * 100 = 25
                        // percent.
                        int progress = (int) (task.getSmallFileSoFarBytes() / (num < 0 ? fileSize : num) * 100);
                        progressBar.setProgress(progress);
                        tvProgress.setText("下载进度：" + progress + "%");
                        tvDownload.setText("下载中...");
                        downloadType = 1;
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        progressBar.setProgress(100);
                        tvProgress.setText("文件已下载至AiErXin目录下");

                        // State 2 turns the main button into an open action.
                        downloadType = 2;
                        tvDownload.setText("打开");

                        // Posts a plain string event so that subscribers elsewhere can react to a
                        // finished download.
                        EventBus.getDefault().post("update_download");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("TAG", String.valueOf(e.getMessage()));
                        tvProgress.setText(e.getMessage());
                        tvDownload.setText("重新下载");

                        // State 3 makes the next tap on the main button reuse and restart the
                        // task.
                        downloadType = 3;
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
    }

    /**
     * Resolves where the file is stored. It is FILE_DIR joined with fileName when the canonical
     * result stays inside FILE_DIR, and a flattened name otherwise. The open action calls it
     * again, so it must give the same path that the task saved to.
     */
    private String getFilePath() {
        File file = new File(FILE_DIR, fileName);
        try {
            // The trailing separator stops a sibling folder whose name starts with the same text
            // from passing the prefix test.
            String base = new File(FILE_DIR).getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base))
                return file.getPath();
        } catch (IOException e) {
            Log.e("TAG", String.valueOf(e.getMessage()));
        }
        // Fallback for a joined path that leaves FILE_DIR or cannot be resolved. It keeps only the
        // last name segment and replaces any "..", so "../x.apk" becomes FILE_DIR/x.apk.
        String name = new File(fileName).getName().replace("..", "_");
        return new File(FILE_DIR, name).getPath();
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a running task is paused; in every other state the dialog simply closes.
                if (downloadType == 1)
                    baseDownloadTask.pause();
                dismiss();
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in state 1 fall through to an empty case, so a running download cannot be
                // started twice.
                switch (downloadType) {
                    case 0:
                        tvDownload.setText("校验中...");
                        baseDownloadTask.start();
                        break;
                    case 1:
                        break;
                    case 2:
                        // Opens the file at the path used for saving, then closes the dialog.
                        OpenFileUtils.openFile(mContext, getFilePath());
                        dismiss();
                        break;
                    case 3:
                        // reuse resets the task that ended in error so that start can run it
                        // again.
                        baseDownloadTask.reuse();
                        baseDownloadTask.start();
                        break;
                }
            }
        });
    }
}
