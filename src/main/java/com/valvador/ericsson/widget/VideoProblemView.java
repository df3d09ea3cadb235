/*
 * Compound view with a text field and a submit button for sending a problem description. A tap on
 * submit reads the field. Empty text shows a toast and stops; otherwise the text goes to the
 * registered SubmitProblemListener, if there is one. The view does not clear the field on its own;
 * the caller does that through submitSuccess.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.common.widget.ClearEditText;

public class VideoProblemView extends LinearLayout {

    @BindView(R2.id.et_problem)
    ClearEditText etProblem;
    @BindView(R2.id.btn_submit)
    SimpleButton btnSubmit;

    private Context mContext;

    public VideoProblemView(Context context) {
        super(context);
        init(context, null);
    }

    public VideoProblemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoProblemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.layout_video_problem, this);
        ButterKnife.bind(this, root);
        initView();
    }

    private void initView() {

    }

    /**
     * Optional; while it is null, non-empty submissions go nowhere.
     */
    private SubmitProblemListener submitProblem;

    public void setSubmitProblemListener(SubmitProblemListener submitProblem) {
        this.submitProblem = submitProblem;
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        String problem = etProblem.getText().toString();

        // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces is still
        // submitted.
        if (TextUtils.isEmpty(problem)) {
            Toast.makeText(mContext, "请输入问题！", Toast.LENGTH_SHORT).show();
        } else {
            if (submitProblem != null) {
                submitProblem.submitProblem(problem);
            }
        }
    }

    public interface SubmitProblemListener {
        void submitProblem(String problem);
    }

    /**
     * Clears the field, so the next submission starts blank.
     */
    public void submitSuccess() {
        etProblem.setText("");
    }
}
