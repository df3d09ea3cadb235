/*
 * Collects a star rating and a text review in a bottom sheet and hands both to the caller on
 * submit. The constructor binds the views, configures the popup per intentType in initView, then
 * attaches listeners. The rating bar fills ratingNum, mTextWatcher keeps the counter and enforces
 * the inputNum length limit, and the submit button checks both values before calling
 * OnClickListener. The activity window is dimmed while the popup is shown, and dismissing restores
 * full opacity and calls ToolUtil.hideBrod.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class LiveEvaluationPopup extends PopupWindow {

    private Activity mContext;
    private ViewHolder viewHolder;
    private View view;
    private OnClickListener onClickListener;
    private String intentType;
    /**
     * Rating as text from the rating bar, e.g. 4.0f becomes "4.0". It stays empty until the bar
     * reports a change, which submit treats as no rating chosen.
     */
    private String ratingNum = "";
    /**
     * Maximum review length in characters; initView sets it per intentType and the watcher
     * enforces it.
     */
    private int inputNum = 100;

    public LiveEvaluationPopup(Activity mContext,
                               String intentType) {
        super(mContext);
        this.mContext = mContext;
        this.intentType = intentType;
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.layout_live_evaluation_popup, null);
        viewHolder = new ViewHolder(view);
        initView(view);
        initListener();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens, so the input stays
        // visible.
        int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        setSoftInputMode(mode);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(0.5f);
        update();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                ToolUtil.hideBrod(mContext);
            }
        });
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        // Only live_play shows the all-evaluations link, and question_comment lowers the limit to
        // 50. Any other value leaves the link as laid out and the limit at 100.
        switch (intentType) {
            case "course_watch_play":
                viewHolder.tvAllEvaluation.setVisibility(View.GONE);
                inputNum = 100;
                break;
            case "live_play":
                viewHolder.tvAllEvaluation.setVisibility(View.VISIBLE);
                inputNum = 100;
                break;
            case "question_comment":
                viewHolder.tvAllEvaluation.setVisibility(View.GONE);
                inputNum = 50;
                break;
        }
        viewHolder.tvInputNum.setText(inputNum + "字以内");
    }


    private int editStart;
    private int editEnd;
    /**
     * Latest text reported by onTextChanged; afterTextChanged reads it to show and check the
     * length.
     */
    private CharSequence temp;
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows the plain limit hint; otherwise the counter reads length/limit,
            // e.g. 12/50字.
            if (viewHolder.etInputText.getText().length() <= 0) {
                viewHolder.tvInputNum.setText(inputNum + "字以内");
            } else {
                // 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制
                editStart = viewHolder.etInputText.getSelectionStart();
                editEnd = viewHolder.etInputText.getSelectionEnd();
                viewHolder.tvInputNum.setText(temp.length() + "/" + inputNum + "字");
                // Over the limit, the character just before the selection start is removed. For
                // example, with a limit of 50 and the cursor after the 51st character, editStart
                // is 51, so the range 50 to 51 is deleted.
                if (temp.length() > inputNum) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    viewHolder.etInputText.setText(s);
                    viewHolder.etInputText.setSelection(tempSelection);
                }
            }
        }
    };


    private void initListener() {
        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Any change stores the new value, and String.valueOf never yields an empty
                // string, so a rating once chosen always passes the submit check.
                ratingNum = String.valueOf(ratingCount);
            }
        });
        viewHolder.etInputText.addTextChangedListener(mTextWatcher);
        // The all-evaluations link notifies the listener and closes the popup without any
        // validation.
        viewHolder.tvAllEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onAllEvaluationClickListener();
                }
                dismiss();
            }
        });
        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit checks the rating first, then the text, and shows a toast for the first
                // one missing; only when both are present is the listener called and the popup
                // closed.
                ToolUtil.hideBrod(mContext);
                if (TextUtils.isEmpty(ratingNum)) {
                    ToastUtil.showToast(mContext, "请选择评分");
                } else if (TextUtils.isEmpty(viewHolder.etInputText.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入评价内容");
                } else {
                    if (onClickListener != null) {
                        onClickListener.onDoneClickListener(ratingNum, viewHolder.etInputText.getText().toString());
                    }
                    dismiss();
                }
            }
        });
    }

    public interface OnClickListener {
        void onAllEvaluationClickListener();

        void onDoneClickListener(String rating, String content);
    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.rating_bar)
        MyRatingBar ratingBar;
        @BindView(R.id.et_input_text)
        ClearEditText etInputText;
        @BindView(R.id.tv_input_num)
        TextView tvInputNum;
        @BindView(R.id.tv_all_evaluation)
        TextView tvAllEvaluation;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
