/*
 * Collects a satisfaction rating and a text reply for the item whose id came in the launch extras,
 * then submits both. toThisActivity puts the id into a Bundle. initView reads it back, or toasts
 * and finishes when there are no extras. The click handler opens a bottom sheet with three rating
 * labels and runs the checks before submit. On success the presenter calls updateMessageSuccess,
 * which toasts, sets RESULT_OK and finishes. failure hides loading and toasts the message.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.BottomSheetListDialog;
import com.valvador.ericsson.common.widget.ClearEditText;
import com.valvador.ericsson.mvp.user.contract.CommentReplyContract;
import com.valvador.ericsson.mvp.user.presenter.CommentReplyPresenter;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class CommentReplyActivity extends SimpleMvpActivity<CommentReplyPresenter> implements CommentReplyContract.View {
    @BindView(R2.id.fiv_select)
    FormItemView fivSelect;
    @BindView(R2.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R2.id.et_problem)
    ClearEditText etProblem;

    /**
     * Id of the item being replied to. It is set from the "id" extra in initView and sent as the
     * first argument of updateMessage.
     */
    private int id;

    @Override
    public CommentReplyPresenter createPresenter() {
        return new CommentReplyPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without "id" still
            // continue, using id 0.
            id = bundle.getInt("id");
        } else {
            toast("出错了！");
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_comment_reply;
    }

    @Override
    public void updateMessageSuccess() {
        dismissLoading();
        toast("回复成功");
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public static void toThisActivity(Activity mAty, int id) {
        Intent intent = new Intent(mAty, CommentReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        // The activity is started with startActivity, not for a result, so this caller does not
        // receive the RESULT_OK set in updateMessageSuccess.
        mAty.startActivity(intent);
    }

    @OnClick({R2.id.fiv_select, R2.id.btn_submit})
    public void onViewClicked(View view) {
        // This local holds the clicked view's id and shadows the field, which is why the submit
        // call reads the item id through this.id.
        int id = view.getId();
        if(id == R.id.fiv_select){
            BottomSheetListDialog dialog = new BottomSheetListDialog(mAty);
            dialog.setItem("非常满意", "满意", "一般");
            // The chosen label becomes the form item's right text, and the submit branch reads it
            // back as the rating.
            dialog.setItemClickListener((itemView, item, position) -> {
                fivSelect.setRightText((String) item);
                dialog.dismiss();
            });
            dialog.show();
        } else if(id == R.id.btn_submit){
            // The rating counts as missing when the right text is empty or still equals the
            // placeholder label, as before any sheet item was picked.
            if (fivSelect.rightTextIsEmpty() || fivSelect.getRightText().equals("请选择")) {
                toast("请选择满意度！");
                return;
            }
            String content = etProblem.getText().toString();
            // Each check returns without sending a request. Loading is shown and updateMessage
            // called only when both the rating and the content are present.
            if(TextUtils.isEmpty(content)){
                toast("请输入评价内容！");
            }else{
                showLoading();
                mPresenter.updateMessage(this.id,fivSelect.getRightText(),content);
            }
        }
    }
}
