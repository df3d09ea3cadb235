/*
 * A form row that inflates a layout holding a title, an optional required marker, a right-hand
 * value and an optional arrow icon, and sets it up from XML attributes. The value is shown either
 * in a read-only TextView or in a ClearEditText. init makes that choice once from rightType, where
 * 1 selects the edit field and any other value the text view, and every later getter and setter
 * branches on the same value. Both value widgets report to one RightTextChangeListener. The read
 * methods copy the current value into rightDefaultText before they return it or test it.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.ClearEditText;

public class FormItemView extends LinearLayout {

    /**
     * ButterKnife.bind in init fills each bound field, so they are null until init has inflated
     * the layout.
     */
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.et_right_text)
    ClearEditText etRightText;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private String title = "";

    /**
     * Holds the item_right_text attribute or the value passed to setRightText, and is overwritten
     * with the widget's current text by getRightText, rightTextIsEmpty and rightTextEmptyPrompt.
     */
    private String rightDefaultText = "";

    private String rightHintText = "";

    /**
     * Message shown by rightTextEmptyPrompt when the value is empty; an empty prompt shows no
     * toast.
     */
    private String rightPromptText = "";
    //0:textview  1:edittext
    private int rightType = 0;

    /**
     * Only Gravity.RIGHT keeps right alignment; any other value, such as Gravity.CENTER, aligns
     * the value left, and both cases are vertically centred.
     */
    private int itemRightTextGravity = Gravity.RIGHT;

    /**
     * Controls only whether the edit field can take focus; the text-view mode ignores it.
     */
    private boolean isEdit = true;

    private boolean showTitle = true;

    private boolean showNextIcon;

    private boolean showLeftMust;

    private RightTextChangeListener onRightTextChangeListener;

    /**
     * Context given to the constructor, used to show the empty-value toast.
     */
    private Context mContext;

    /**
     * Used from code, so init runs with no attributes and the field defaults stay in effect:
     * text-view mode, title shown, no arrow icon and no marker.
     */
    public FormItemView(Context context) {
        super(context);
        init(context, null);
    }

    public FormItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FormItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view and binds the child fields before anything touches them,
     * then reads all attributes and applies them to the widgets afterwards.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_form_item, this);
        ButterKnife.bind(this, view);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormItemView);
            showNextIcon = typedArray.getBoolean(R.styleable.FormItemView_item_show_next_icon, false);
            showTitle = typedArray.getBoolean(R.styleable.FormItemView_item_is_show_title, true);
            showLeftMust = typedArray.getBoolean(R.styleable.FormItemView_item_show_must, false);
            rightType = typedArray.getInt(R.styleable.FormItemView_item_right_type, 0);
            title = typedArray.getString(R.styleable.FormItemView_item_title);
            rightDefaultText = typedArray.getString(R.styleable.FormItemView_item_right_text);
            rightHintText = typedArray.getString(R.styleable.FormItemView_item_right_hint_text);
            rightPromptText = typedArray.getString(R.styleable.FormItemView_item_prompt_text);
            itemRightTextGravity = typedArray.getInt(R.styleable.FormItemView_item_right_text_gravity, Gravity.RIGHT);
            isEdit = typedArray.getBoolean(R.styleable.FormItemView_item_is_edit, true);
            // An inputType or maxLength of 0 means the attribute was not set, and the edit field
            // keeps its own setting.
            int inputType = typedArray.getInt(R.styleable.FormItemView_android_inputType, 0);
            int length = typedArray.getInt(R.styleable.FormItemView_android_maxLength, 0);
            //单位px
            float height = typedArray.getDimension(R.styleable.FormItemView_item_height, 0);
            // Every attribute is read into a local or field before recycling, since the TypedArray
            // must not be used afterwards.
            typedArray.recycle();
            if (inputType != 0) {
                etRightText.setInputType(inputType);
            }

            // Hiding the title also hides the required marker, but the showLeftMust step runs
            // later and can make the marker visible again.
            if (!showTitle) {
                tvMust.setVisibility(GONE);
                tvTitle.setVisibility(GONE);
            }

            // The length limit applies only to the edit field, and setFilters replaces any filters
            // the field already had.
            if (rightType == 1 && length > 0) {
                etRightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }

            // getDimension returns pixels as a float that the cast truncates, so 48.6 becomes 48;
            // the row and the edit field get the same height. The first cast relies on rootView
            // being a direct child of this LinearLayout.
            if (height > 0) {
                LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
                layoutParams.height = (int) height;
                rootView.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) etRightText.getLayoutParams();
                params.height = (int) height;
                etRightText.setLayoutParams(params);
            }
        }

        // Runs even without attributes, so the edit field's focusability always matches isEdit.
        setEdit(isEdit);

        if (rightType == 1) {
            tvRightText.setVisibility(GONE);
            etRightText.setVisibility(VISIBLE);
            etRightText.setHint(rightHintText);
            etRightText.setGravity(itemRightTextGravity == Gravity.RIGHT ? Gravity.CENTER_VERTICAL | Gravity.RIGHT : Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // An empty or missing default leaves the field's text as the layout set it.
            if (!TextUtils.isEmpty(rightDefaultText)) {
                etRightText.setText(rightDefaultText);
            }
            if (!TextUtils.isEmpty(rightHintText)) {
                // The hint is cleared while the edit field has focus and restored when it loses focus.
                // It is registered only when a hint exists to restore, and it still calls
                // ClearEditText's own focus listener, which shows the clear icon.
                final OnFocusChangeListener clearIconListener = etRightText.getOnFocusChangeListener();
                etRightText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        clearIconListener.onFocusChange(v, hasFocus);
                        if (hasFocus) {
                            etRightText.setHint("");
                        } else {
                            etRightText.setHint(rightHintText);
                        }
                    }
                });
            }
        } else {
            tvRightText.setHint(rightHintText);
            if (!TextUtils.isEmpty(rightDefaultText)) {
                tvRightText.setText(rightDefaultText);
            }
            tvRightText.setGravity(itemRightTextGravity == Gravity.RIGHT ? Gravity.CENTER_VERTICAL | Gravity.RIGHT : Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }

        if (showNextIcon) {
            ivNext.setVisibility(VISIBLE);
        }

        if (showLeftMust) {
            tvMust.setVisibility(VISIBLE);
        }

        tvTitle.setText(title);

        // Registered last, so the default text set above is not reported to the change listener.
        initListener();
    }

    /**
     * Can be called at any time after construction; with false the edit field cannot gain focus,
     * so its hint-swapping focus listener is never triggered.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        etRightText.setFocusable(edit);
        etRightText.setFocusableInTouchMode(edit);
    }

    /**
     * Both watchers pass the whole new text to the same listener, so callers get updates from
     * whichever widget the mode uses. The listener field is read on each change, so it can be set
     * or replaced after construction.
     */
    public void initListener() {
        tvRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onRightTextChangeListener != null) {
                    onRightTextChangeListener.afterTextChanged(s.toString());
                }
            }
        });

        etRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onRightTextChangeListener != null) {
                    onRightTextChangeListener.afterTextChanged(s.toString());
                }
            }
        });
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    /**
     * Either branch calls setText on a watched widget, so a registered listener is notified of the
     * new value.
     */
    public void setRightText(String text) {
        this.rightDefaultText = text;
        if (rightType == 1) {
            etRightText.setText(text);
        } else {
            tvRightText.setText(text);
        }
    }

    /**
     * Has no effect in text-view mode.
     */
    public void setRightHintText(CharSequence text) {
        if (rightType == 1) {
            etRightText.setHint(text);
        }
    }

    /**
     * Reads whichever widget the mode uses and caches the result in rightDefaultText.
     */
    public String getRightText() {
        if (rightType == 1) {
            rightDefaultText = etRightText.getText().toString();
        } else {
            rightDefaultText = tvRightText.getText().toString();
        }
        return rightDefaultText;
    }

    public boolean rightTextIsEmpty() {
        if (rightType == 1) {
            rightDefaultText = etRightText.getText().toString();
        } else {
            rightDefaultText = tvRightText.getText().toString();
        }
        return TextUtils.isEmpty(rightDefaultText);
    }

    /**
     * Returns true when the value is empty, for example after the user clears the field. The toast
     * appears only when the value is empty and rightPromptText is non-empty.
     */
    public boolean rightTextEmptyPrompt() {
        if (rightType == 1) {
            rightDefaultText = etRightText.getText().toString();
        } else {
            rightDefaultText = tvRightText.getText().toString();
        }
        boolean isEmpty = TextUtils.isEmpty(rightDefaultText);
        if (!TextUtils.isEmpty(rightPromptText) && isEmpty) {
            Toast.makeText(mContext, rightPromptText, Toast.LENGTH_SHORT).show();
        }
        return isEmpty;
    }

    public RightTextChangeListener getOnRightTextChangeListener() {
        return onRightTextChangeListener;
    }

    public void setOnRightTextChangeListener(RightTextChangeListener onRightTextChangeListener) {
        this.onRightTextChangeListener = onRightTextChangeListener;
    }

    /**
     * Receives the right-hand text as a String after each change to it.
     */
    public interface RightTextChangeListener {
        void afterTextChanged(String text);
    }

}
