/*
 * Shows a bottom popup for answering a live vote described by a DoVote, with one row per option in
 * a list. Rows are labelled either "correct/wrong" or letters A to E, and tapping them marks one
 * row or toggles several, depending on the vote type. Submit gathers the chosen rows' indexes,
 * sends them through DWLive and closes the popup. The host activity's window is dimmed when the
 * popup is built and restored when it is dismissed.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.DoVote;
import com.bokecc.sdk.mobile.live.DWLive;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.utils.ToastUtil;
import com.valvador.ericsson.widget.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoCoursePopup extends PopupWindow {

    private Activity mContext;
    private View view;
    private ViewHolder viewHolder;
    /**
     * Letter labels are taken by index up to getVoteCount(), so any count other than 2 must be at
     * most 5 to stay inside this array.
     */
    private String[] voteNumbers = {"A", "B", "C", "D", "E"};
    /**
     * Used only when the vote has exactly 2 options, which turns the question into a correct/wrong
     * choice.
     */
    private String[] voteCorrects = {"正确", "错误"};
    /**
     * Set from the vote type in initView and read by the row click handler to choose toggle or
     * exclusive selection.
     */
    private boolean isMultiple = false;
    private CommonAdapter answerAdapter;
    /**
     * Holds the row state that the adapter draws and that submit reads, so both always see the
     * same selections.
     */
    private List<Answer> answerList;
    private DoVote doVote;

    /**
     * ViewHolder must bind before initView and initListener, because both read its view fields.
     */
    public DoCoursePopup(Activity mContext, DoVote doVote) {
        super(mContext);
        this.mContext = mContext;
        this.doVote = doVote;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_do_course_popup, null);
        viewHolder = new ViewHolder(view);
        initView(view);
        initListener();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        setFocusable(true);

        // 设置背景以半透明
        backgroundAlpha(0.5f);
        // Dimming happens here at construction rather than when the popup is shown, and only
        // dismissal brings it back to full opacity.
        update();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时复原屏幕
                backgroundAlpha(1f);
            }
        });
        // The dismiss listener is what returns the window alpha to 1; without it the activity
        // would stay half dimmed.
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        // Type 0 is single choice, shown as a true/false question when there are 2 options, and
        // type 1 is multiple choice. Any other type leaves isMultiple false and the title
        // unchanged.
        switch (doVote.getVoteType()) {
            case 0:
                isMultiple = false;
                viewHolder.tvTopicTitle.setText(doVote.getVoteCount() == 2 ? "判断题" : "单选题");
                break;
            case 1:
                isMultiple = true;
                viewHolder.tvTopicTitle.setText("多选题");
                break;
        }

        answerList = new ArrayList<>();

        // For example, a count of 2 gives the rows "正确" and "错误", and a count of 4 gives A, B, C
        // and D.
        if (doVote.getVoteCount() == 2) {
            for (int i = 0; i < doVote.getVoteCount(); i++) {
                // Each row starts unchosen, with selectOption -1 meaning no index has been
                // recorded yet.
                answerList.add(new Answer(-1, voteCorrects[i], false));
            }
        } else {
            for (int i = 0; i < doVote.getVoteCount(); i++) {
                answerList.add(new Answer(-1, voteNumbers[i], false));
            }
        }

        answerAdapter = new CommonAdapter<Answer>(mContext, R.layout.item_answer_options,
                answerList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, Answer item, int position) {
                // The icon reflects isChoice, so after any change to answerList the adapter must
                // be notified to redraw the rows.
                helper.setImageResource(R.id.iv_checked, item.isChoice ? R.mipmap.ic_checked_dark_orange : R.mipmap.ic_checked_gray);
                helper.setText(R.id.tv_answer_content, item.getOption());
            }
        };

        viewHolder.lvAnswerOptions.setAdapter(answerAdapter);

    }

    private void initListener() {

        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        viewHolder.lvAnswerOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // In multiple mode a tap flips only the tapped row. The index is recorded even
                // when the row is being unchosen, but submit ignores rows whose isChoice is false.
                if (isMultiple) {
                    Boolean isChoice = answerList.get(i).isChoice();
                    answerList.get(i).setChoice(!isChoice);
                    answerList.get(i).setSelectOption(i);
                } else {
                    // In single mode exactly the tapped row ends up chosen with its own index, and
                    // every other row is reset to -1.
                    for (int j = 0; j < answerList.size(); j++) {
                        if (j == i) {
                            answerList.get(j).setChoice(true);
                            answerList.get(i).setSelectOption(i);
                        } else {
                            answerList.get(j).setChoice(false);
                            answerList.get(j).setSelectOption(-1);
                        }
                    }
                }

                answerAdapter.notifyDataSetChanged();
            }
        });

        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the recorded indexes of the chosen rows in list order. For example,
                // choosing the first and third rows sends [0, 2].
                ArrayList<Integer> list = new ArrayList<>();
                for (Answer answer : answerList) {
                    if (answer.isChoice) {
                        list.add(answer.getSelectOption());
                    }
                }
                // With nothing chosen, a toast asks the user to pick an answer and the popup stays
                // open, so an empty result is never sent.
                if (list.size() <= 0) {
                    ToastUtil.showToast(mContext, "请选择答案");
                    return;
                }
                DWLive.getInstance().sendVoteResult(list);
                dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window: 0.5 dims it behind the popup and
        // 1 restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Its fields are filled by the matching ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {

        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.tv_topic_title)
        TextView tvTopicTitle;
        @BindView(R.id.lv_answer_options)
        NoScrollListView lvAnswerOptions;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the display label and selection state of one option row.
     */
    public static class Answer implements Serializable {
        private boolean isChoice;
        /**
         * This is the row's own position while it is chosen and -1 after construction or a
         * single-mode reset.
         */
        private int selectOption;
        private String option;

        public Answer() {
        }

        public Answer(int selectOption, String option, boolean isChoice) {
            this.selectOption = selectOption;
            this.option = option;
            this.isChoice = isChoice;
        }

        public int getSelectOption() {
            return selectOption;
        }

        public void setSelectOption(int selectOption) {
            this.selectOption = selectOption;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }
    }
}
