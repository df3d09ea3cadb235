/*
 * Question-and-answer screen with four tabs over a ViewPager. initView builds parallel arrays of
 * tab labels and indicator views and reads msgId and obj_value from the extras. It requests the
 * message detail from the presenter only when extras exist, then creates four UserQuestionFragment
 * pages with first arguments -1, 0, 1 and 2. The shared index field keeps tab styling and the
 * pager page in step: tab clicks set it from the view tag, page swipes set it from the position,
 * and instructSwitch applies it to both. The title bar's next action opens AddQuestionActivity,
 * and any RESULT_OK result refreshes all four pages.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SimpleFragmentPagerAdapter;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.mvp.message.contract.MessageDetailContract;
import com.valvador.ericsson.mvp.message.presenter.MessageDetail2Presenter;
import com.valvador.ericsson.mvp.user.fragment.UserQuestionFragment;
import com.valvador.ericsson.widget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表-问答
 */
public class UserQuestionActivity extends SimpleMvpActivity<MessageDetail2Presenter> implements MessageDetailContract.View {
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These are parallel arrays in the order all, not replied, comment, reply; position i matches
     * page i and tab tag i.
     */
    TextView[] textViews;
    View[] instructViews;

    /**
     * Selected tab and page, from 0 to 3; it starts on the first tab.
     */
    private int index = 0;
    /**
     * Stays "1" only when the intent has no extras. Otherwise it is replaced by the msgId extra.
     */
    private String msgId = "1";
    /**
     * Stays "" unless the extras provide a value.
     */
    private String obj_value = "";
    private List<UserQuestionFragment> fragments;


    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_user_question;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // This order must match the fragment order below and the tags on the tab views, because
        // one index selects all three.
        textViews = new TextView[]{
                (TextView) vById(R.id.tv_all),
                (TextView) vById(R.id.tv_not_reply),
                (TextView) vById(R.id.tv_comment),
                (TextView) vById(R.id.tv_reply),
        };
        instructViews = new View[]{
                vById(R.id.v_all_instruct),
                vById(R.id.v_not_reply_instruct),
                vById(R.id.v_comment_instruct),
                vById(R.id.v_reply_instruct),
        };

        fragments = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msgId = bundle.getString("msgId");
            obj_value = bundle.getString("obj_value");
            // msgId must be a decimal integer string here, since parseInt throws on anything else.
            mPresenter.messageDetail(Integer.parseInt(msgId));
        }
        // Every page shares the same msgId and obj_value and differs only in the first argument,
        // -1 for the all tab.
        fragments.add(UserQuestionFragment.newInstance(-1, msgId,obj_value));
        fragments.add(UserQuestionFragment.newInstance(0, msgId,obj_value));
        fragments.add(UserQuestionFragment.newInstance(1, msgId,obj_value));
        fragments.add(UserQuestionFragment.newInstance(2, msgId,obj_value));

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Applies the styling for index 0 before any click or swipe happens.
        instructSwitch();
    }

    @OnClick({R.id.tv_all, R.id.tv_not_reply, R.id.tv_comment, R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
            case R.id.tv_not_reply:
            case R.id.tv_comment:
            case R.id.tv_reply:
                // Each tab's tag holds its position as text; for example, a tag of "2" selects the
                // comment tab and page 2.
                index = Integer.parseInt(view.getTag() + "");
                break;
        }
        // Runs even if no case matched, in which case it reapplies the current index.
        instructSwitch();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Request code 2001 is not checked in onActivityResult, so only the result code matters
        // there.
        simpleTitleBar.setNextOnClickListener(view -> startActivityForResult(AddQuestionActivity.class, 2001));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                // When instructSwitch sets the page that is already current, ViewPager returns
                // without firing onPageSelected again, so this does not loop.
                instructSwitch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(index);
    }

    private void instructSwitch() {
        // The loop runs over textViews.length and relies on instructViews having the same four
        // entries.
        for (int i = 0; i < textViews.length; i++) {
            // The selected tab is bold and black; the others are regular in color_999999, and only
            // the selected indicator is visible.
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(this, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }
        // After a tab click this switches the page; after a swipe the page is already current, so
        // it has no further effect.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment refreshes, not only the one showing, so no tab keeps a stale list.
        if (resultCode == Activity.RESULT_OK) {
            for (UserQuestionFragment fragment : fragments) {
                fragment.refreshData();
            }
        }
    }

    @Override
    public MessageDetail2Presenter createPresenter() {
        return new MessageDetail2Presenter();
    }

    @Override
    public void messageDetailSuccess(MessageDetailResult data) {
        // The detail is only logged; nothing on screen uses it.
        Log.d("获取消息成功：：：", data.toString());
    }

    @Override
    public void failure(String msg) {

    }
}
