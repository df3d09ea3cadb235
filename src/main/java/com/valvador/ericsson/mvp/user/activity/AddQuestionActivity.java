/*
 * Lets the user type a question and submit it. The submit click reads the text and toasts a prompt
 * when it is empty. Otherwise it shows a loading indicator and calls the presenter's saveMessage
 * with null as the first argument. The presenter answers with saveMessageSuccess, which hides
 * loading, toasts, sets RESULT_OK with the launching intent and finishes. On error it calls
 * failure instead, which hides loading and toasts the message.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.widget.ClearEditText;
import com.valvador.ericsson.mvp.user.contract.AddQuestionContract;
import com.valvador.ericsson.mvp.user.presenter.AddQuestionPresenter;

public class AddQuestionActivity extends SimpleMvpActivity<AddQuestionPresenter> implements AddQuestionContract.View {
    @BindView(R2.id.et_problem)
    ClearEditText etProblem;

    @Override
    public AddQuestionPresenter createPresenter() {
        return new AddQuestionPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_add_question;
    }

    @Override
    public void saveMessageSuccess() {
        dismissLoading();
        toast("提问成功！");
        // The caller receives RESULT_OK with the same intent that started this activity as the
        // result data.
        setResult(RESULT_OK,getIntent());
        finish();
    }

    @OnClick({R2.id.btn_submit})
    public void onViewClicked() {
        String content = etProblem.getText().toString();
        // TextUtils.isEmpty treats spaces as content, so whitespace-only text passes this check
        // and is submitted.
        if(TextUtils.isEmpty(content)){
            toast("请输入问题！");
        }else{
            showLoading();
            mPresenter.saveMessage(null,content);
        }
    }
}
