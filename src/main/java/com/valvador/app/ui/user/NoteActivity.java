/*
 * Shows the user's notes as a paged, pull-to-refresh list and lets the user add, edit and delete
 * them through one shared input dialog and a delete confirmation. initView builds the dialog and
 * the adapter, initListener wires the row buttons, dialog buttons and refresh callbacks, and
 * doOperation loads a page through getNote. The fields isCreate, noteId and itemIndex carry state
 * from a tap to the later submit or server reply, and loadMode decides whether a fetched page
 * replaces or extends the list. After a successful add the list reloads from page one, while
 * delete and edit patch the adapter in place at itemIndex.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.Note;
import com.valvador.app.data.APIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.DialogManager;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.DialogView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记
 */
public class NoteActivity extends BaseActivity {

    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_note)
    TextView tvAddNote;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * The adapter is built on this list; editNote later reassigns it to the list returned by
     * mAdapter.getData.
     */
    private List<Note> mList;
    private BaseQuickAdapter mAdapter;
    /**
     * Chooses what the dialog's submit does: true adds a new note, false edits the note in noteId;
     * the add button sets it to true and the row's edit button sets it to false.
     */
    private boolean isCreate = true;
    private DialogView mAddNoteDialog;
    private ClearEditText etInputText; // 输入框
    private ImageView ivCancel; // 取消按钮
    private TextView tvSubmit; // 提交按钮

    /**
     * Id of the note being edited, taken from the tapped row; it is only read when isCreate is
     * false.
     */
    private String noteId = "";

    /**
     * Page requested from the server, starting at 1; refresh and a successful add reset it to 1,
     * and load-more increments it before the request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 0 replaces the adapter data and updates the status view, 1 appends; getNote's callbacks read
     * it, so it must be set before each request.
     */
    private int loadMode = 0;
    /**
     * Adapter position of the last tapped delete or edit button; delNote and editNote apply their
     * server result at this position.
     */
    private int itemIndex = 0; // itemView的位置

    @Override
    public int bindLayout() {
        return R.layout.activity_note;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        // Creates the dialog and looks up its input, cancel and submit views, which initListener
        // and the add button use.
        initAddNoteDialog();

        mList = new ArrayList<>();
        // Each row shows the note content and creation time; the adapter keeps a reference to
        // mList as its data.
        mAdapter = new BaseQuickAdapter<Note, BaseViewHolder>(R.layout.item_note, mList) {
            @Override
            protected void convert(BaseViewHolder helper, Note item) {
                helper.setText(R.id.tv_note_content,item.getContent())
                        .setText(R.id.tv_date,item.getCreateTime());
                // A note whose course name is null or empty is shown as a memo: the course row and
                // teacher title are hidden and the teacher field shows a fixed memo label; in
                // setGone, false hides the view and true shows it.
                if (item.getCourseName() == null || "".equals(item.getCourseName())) {
                    helper.setGone(R.id.ll_course,false)
                            .setGone(R.id.tv_teacher_title,false)
                            .setText(R.id.tv_teacher,"备忘笔记");
                } else {
                    helper.setGone(R.id.ll_course,true)
                            .setGone(R.id.tv_teacher_title,true)
                            .setText(R.id.tv_course,item.getCourseName())
                            .setText(R.id.tv_teacher,item.getTeacherName());
                }

                // Registers the delete and edit buttons as child-click targets so their taps reach
                // the OnItemChildClickListener added in initListener.
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_edit);

            }
        };
        rvNotes.setLayoutManager(new LinearLayoutManager(mContext));
        rvNotes.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        rvNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Note mNote = (Note) adapter.getItem(position);
                // The position is stored because delNote and editNote need it after their
                // asynchronous request returns.
                itemIndex = position;
                switch (view.getId()) {
                    case R.id.tv_delete: // 删除
                        // Deletion runs only from the positive button of the confirmation dialog;
                        // the negative button has no listener.
                        new AlertDialog.Builder(mContext).setMsg("确认删除笔记？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delNote(mNote.getId());
                                    }
                                }).show();
                        break;
                    case R.id.tv_edit: // 编辑
                        // Switching to edit mode before showing the dialog makes the next submit
                        // call editNote with this note's id, and the input is prefilled with the
                        // current content.
                        isCreate = false;
                        mAddNoteDialog.show();
                        etInputText.setText(mNote.getContent());
                        noteId = mNote.getId();
                        break;

                }
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View v) {
                // Hiding keeps the typed text and isCreate as they are; the add button clears the
                // text before reopening.
                mAddNoteDialog.hide();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() { // 提交
            @Override
            public void onClick(View v) {
                String inputText = etInputText.getText().toString();
                // Empty text is rejected with a toast and the dialog stays open; text of only
                // spaces is not empty for TextUtils.isEmpty and is sent.
                if (TextUtils.isEmpty(inputText)) {
                    toast("输入的笔记内容不能为空");
                    return;
                }
                if (isCreate) {
                    addNote(inputText);
                } else {
                    editNote(inputText, noteId);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page and appends; if that request fails, onError
                // decrements pageNum again, so a failed request for page 3 leaves pageNum at 2.
                loadMode = 1;
                ++pageNum;
                getNote();
            }
        });

    }

    @Override
    public void doOperation(Context mContext) {
        getNote();
    }

    @OnClick(R.id.tv_add_note)
    public void onViewClicked() {
        isCreate = true;
        etInputText.setText("");
        mAddNoteDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取笔记列表
     */
    private void getNote() {
        APIUtils.getInstance().getNote(mContext, pageNum, pageSize, new RxObserver<List<Note>>(mContext) {
            @Override
            public void onSuccess(List<Note> list, String msg) {
                // Replace mode: an empty page shows the empty state, otherwise the finished state,
                // then the adapter data is swapped for the new page.
                if (loadMode == 0) {
                    if (list.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }

                // A page shorter than pageSize is treated as the last one: with pageSize 10, a
                // reply of 7 items stops further load-more, while exactly 10 keeps it on, so the
                // end of an exact multiple is found by one more empty request.
                if (list.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (loadMode == 1) {
                    --pageNum;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * 添加笔记
     *
     * @param addNoteString content
     */
    private void addNote(String addNoteString) {
        // The dialog is hidden before the request is sent, and its text is left in the field.
        mAddNoteDialog.hide();
        showLoading();
        APIUtils.getInstance().addNote(mContext, addNoteString, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData note, String msg) {
                hideLoading();
                toast("添加成功");

                // The list is reloaded from page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String msg) {
                hideLoading();
                showError(code, msg);
            }
        });
    }

    /**
     * 删除笔记
     *
     * @param id noteId
     */
    private void delNote(String id) {
        showLoading();
        APIUtils.getInstance().delNote(mContext, id, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData note, String msg) {
                hideLoading();
                toast("删除成功");
                // Only the row at itemIndex is removed locally; the list is not reloaded.
                mAdapter.remove(itemIndex);
            }

            @Override
            public void onError(String code, String msg) {
                hideLoading();
                showError(code, msg);
            }
        });
    }

    /**
     * 编辑笔记
     *
     * @param inputText editText
     * @param noteId    id
     */
    private void editNote(String inputText, String noteId) {
        mAddNoteDialog.hide();
        showLoading();
        APIUtils.getInstance().editNote(mContext, inputText, noteId, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData note, String msg) {
                hideLoading();
                toast("修改成功");
                // The note at itemIndex in the adapter's data is updated in place; only its
                // content changes, other fields keep their loaded values, and notifyDataSetChanged
                // rebinds every row.
                mList = mAdapter.getData();
                mList.get(itemIndex).setContent(inputText);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                hideLoading();
                showError(code, msg);
            }
        });
    }

    /**
     * 初始化DialogView
     */
    private void initAddNoteDialog() {
        // The dialog is made not cancelable, so it is closed by the cancel icon or by a submit.
        mAddNoteDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_add_notes);
        mAddNoteDialog.setCancelable(false);
        etInputText = (ClearEditText) mAddNoteDialog.findViewById(R.id.et_input_text);
        ivCancel = (ImageView) mAddNoteDialog.findViewById(R.id.iv_cancel);
        tvSubmit = (TextView) mAddNoteDialog.findViewById(R.id.tv_submit);
    }
}
