/*
 * Shows one message's title, update time and detail, loaded by an integer id. toThisActivity packs
 * the id into the intent extras and initView reads it back. initData then shows a loading state
 * and asks the presenter for the detail, and the success callback fills the three bound text
 * views.
 */
package com.valvador.ericsson.mvp.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.mvp.message.contract.MessageDetailContract;
import com.valvador.ericsson.mvp.message.presenter.MessageDetailPresenter;

public class MessageDetailActivity extends SimpleMvpActivity<MessageDetailPresenter> implements MessageDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private static String OBJ_ID = "obj_id";

    @Override
    public MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
    }

    private int objId = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ericsson_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
         Bundle bundle=this.getIntent().getExtras();
        if (bundle != null) {
           // Bundle.getInt returns 0 when the key is absent, so extras without obj_id still
           // request id 0.
           objId= bundle.getInt(OBJ_ID);
        } else {
            toast("出错了！");
            // With no extras at all, the screen shows a toast and closes, and objId keeps its
            // initial 0.
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.messageDetail(objId);
    }

    @Override
    public void messageDetailSuccess(MessageDetailResult data) {
        dismissLoading();
        tvTitle.setText(data.getTitle());
        // The update time is shown exactly as the result returns it, after a fixed label.
        tvTime.setText("发布时间  " + data.getUpdateTime());
        tvContent.setText(data.getDetail());
    }

    @Override
    public void failure(String msg) {

    }

    /**
     * The id travels under the same OBJ_ID key that initView reads.
     */
    public static void toThisActivity(Activity mAty, int objId) {
        Intent intent = new Intent(mAty, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OBJ_ID, objId);
        intent.putExtras(bundle);
        mAty.startActivity(intent);
    }
}
