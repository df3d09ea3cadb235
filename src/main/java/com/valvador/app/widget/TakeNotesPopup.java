/*
 * Bottom popup where the user types a note of at most 100 characters and hands it to a listener.
 * The constructor inflates and binds the layout, wires the clicks and a TextWatcher, and dims the
 * host window to half opacity. Dismissal restores the opacity and passes the activity to
 * ToolUtil.hideBrod. The watcher keeps the counter label current and trims input past 100
 * characters. Submit rejects empty text with a toast; otherwise it passes the text to the
 * listener, if one is set, and dismisses.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.library.android.utils.ToastUtil;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.ClearEditText;

public class TakeNotesPopup extends PopupWindow {

    View view;
    Activity mContext;
    TakeNotesPopup.ViewHolder viewHolder;
    /**
     * Optional. When it is null, a valid submit still dismisses the popup but the text goes
     * nowhere.
     */
    private OnClickListener onClickListener;

    public TakeNotesPopup(Activity context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_take_notes_popup, null);
        viewHolder = new ViewHolder(view);
        initView(view);
        initListener();
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // ADJUST_RESIZE lets the popup window resize when the soft keyboard opens, so the input
        // and submit stay reachable.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.5f);
        this.update();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                ToolUtil.hideBrod((Activity) mContext);
            }
        });
        this.setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {

    }

    private void initListener() {
        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.etInputText.addTextChangedListener(mTextWatcher);
        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected; text made only of spaces passes, because
                // TextUtils.isEmpty checks length alone.
                if (TextUtils.isEmpty(viewHolder.etInputText.getText().toString())){
                    ToastUtil.showToast(mContext, "请输入");
                }else{
                    if (onClickListener != null) {
                        onClickListener.onSubmitClickListener(viewHolder.etInputText.getText().toString());
                    }
                    dismiss();
                }
            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;//变化后的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the full new text so that afterTextChanged can read its length.
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (viewHolder.etInputText.getText().length() > 0) {
                editStart = viewHolder.etInputText.getSelectionStart();
                editEnd = viewHolder.etInputText.getSelectionEnd();
                // The counter shows the untrimmed length first; for example, typing the 101st
                // character briefly shows 101/100字.
                viewHolder.tvInputNum.setText(temp.length() + "/100字");
                // 大于100字时，执行
                if (temp.length() > 100) {
                    // Deletes the character just before the cursor; for example, typing at the end
                    // of a 100-character note gives editStart 101, so index 100 is removed.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText fires this watcher again with the 100-character text, which rewrites
                    // the counter to 100/100字; that pass does not trim.
                    viewHolder.etInputText.setText(s);
                    viewHolder.etInputText.setSelection(tempSelection);
                }
            }else{
                // An empty field shows the limit hint instead of a count.
                viewHolder.tvInputNum.setText("100字以内");
            }

        }
    };

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Same window dimming as in the share popup: 0.5 while open and 1.0 on dismiss.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Called on submit with the typed text, which is never empty at that point.
     */
    public interface OnClickListener {
        void onSubmitClickListener(String content);
    }

    /**
     * ButterKnife.bind fills these fields through TakeNotesPopup$ViewHolder_ViewBinding; the
     * Unbinder it returns is not kept.
     */
    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.et_input_text)
        ClearEditText etInputText;
        @BindView(R.id.tv_input_num)
        TextView tvInputNum;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
