/*
 * Runs a timed online exam in one screen. Its entry point passes the exam info, then the presenter
 * loads the questions. examSubjectList builds one pager page per question and starts a countdown.
 * The pager, the previous/next buttons, the question-grid popup and each fragment's own next
 * callback all move through the shared index. Submitting goes in two steps: saveExamRecord first,
 * then saveExamRecordSuccess stores the returned id on examInfo and calls submitExam. Finally
 * submitExamSuccess opens the result screen.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.AnswerFragmentStatePagerAdapter;
import com.valvador.ericsson.adapter.AnswerInfoAdapter;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.entity.AnswerSubject;
import com.valvador.ericsson.entity.ExamInfoEntity;
import com.valvador.ericsson.entity.ExamSubjectListResult;
import com.valvador.ericsson.entity.SaveExamRecordResult;
import com.valvador.ericsson.entity.SubmitAnswerEntity;
import com.valvador.ericsson.entity.SubmitExamResult;
import com.valvador.ericsson.mvp.exam.contract.OnlineExamSystemContract;
import com.valvador.ericsson.mvp.exam.fragment.AnswerFragment;
import com.valvador.ericsson.mvp.exam.presenter.OnlineExamSystemPresenter;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.BasePopupWindow;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OnlineExamSystemActivity extends SimpleMvpActivity<OnlineExamSystemPresenter> implements OnlineExamSystemContract.View, BasePopupWindow.ViewInterface {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_problem_number)
    SimpleButton btnProblemNumber;
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;


    /**
     * Zero-based position of the current question, shared by the pager listener, the buttons, the
     * popup grid and the fragment callbacks; currentItemChange must follow any change so the pager
     * and counter stay in step.
     */
    private int index = 0;
    private ExamInfoEntity examInfo;

    private List<AnswerFragment> answerFragments;
    private List<AnswerSubject> answerSubjects;

    private AnswerFragmentStatePagerAdapter answerAdapter;

    /**
     * Exam length in seconds; 7200 seconds is two hours.
     */
    private long countdown = 7200;    // 单位秒

    private DisposableObserver<Long> mDisposable;

    /**
     * Elapsed seconds, taken from the last timer tick that was still within the limit; it is sent
     * with the answers in submitExam.
     */
    private long useTime = 0;        // 花费时长
    private List<Integer> notDoneQuestion;

    /**
     * Kept so the popup can show section headers and per-section grids; it stays null until the
     * question list arrives.
     */
    private ExamSubjectListResult examSubjectListResult;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_exam_system;
    }

    @Override
    public OnlineExamSystemPresenter createPresenter() {
        return new OnlineExamSystemPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            examInfo = bundle.getParcelable("exam_info");
        // Without exam info the screen cannot load questions, so it closes.
        if (examInfo == null) {
            finish();
            toast("出错了！");
        }
        answerFragments = new ArrayList<>();
        answerSubjects = new ArrayList<>();
        notDoneQuestion = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.getUserInfo();
        // The questions arrive later in examSubjectList, which hides the loading indicator, builds
        // the pages and starts the timer.
        mPresenter.examSubjectList(examInfo.getId(), "v2");
    }

    @Override
    public void initListener() {
        super.initListener();
        // One title-bar action asks whether to abandon the exam; the other starts a voluntary
        // submission, so unanswered questions trigger a warning.
        simpleTitleBar.setOnClickListener(v -> abortPrompt(), v -> submitScore(false));
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * Requires answerFragments to be filled first, because currentItemChange reads the adapter's
     * count for the counter text.
     */
    private void initAdapter() {
        answerAdapter = new AnswerFragmentStatePagerAdapter(getSupportFragmentManager(), answerFragments);
        viewPager.setAdapter(answerAdapter);
        currentItemChange();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping changes the page directly, so the shared index is synced here before the
                // counter is redrawn.
                index = position;
                currentItemChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void currentItemChange() {
        viewPager.setCurrentItem(index);
        // Builds a two-line label such as "1/20" over 选题; for index 0 and 20 pages the first line
        // reads 1/20.
        String strHtml = "<font ><strong>" + (index + 1) + "/" + answerAdapter.getCount() + "</strong><br></font><font>选题</font>";
        // The one-argument fromHtml is deprecated from API 24, so the flagged form is used there.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(strHtml);
        btnProblemNumber.setText(spanned);
    }

    @OnClick({R.id.btn_before, R.id.btn_problem_number, R.id.btn_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_before:
                // The buttons clamp at both ends and show a toast instead of moving past the first
                // or last page.
                if (index == 0) {
                    toast("前面没有了！");
                } else {
                    index -= 1;
                    currentItemChange();
                }
                break;
            case R.id.btn_after:
                if (index == answerAdapter.getCount() - 1) {
                    toast("后面没有了！");
                } else {
                    index += 1;
                    currentItemChange();
                }
                break;
            case R.id.btn_problem_number:
                // Builds a full-screen popup listing every question in three sections; tapping a
                // number jumps to that page.
                View contentView = LayoutInflater.from(mAty).inflate(R.layout.layout_answer_info_popupwindow, null);

                TextView tv_radio_title = vById(contentView, R.id.tv_radio_title);
                TextView tv_judgment_title = vById(contentView, R.id.tv_judgment_title);
                TextView tv_multiple_choice_title = vById(contentView, R.id.tv_multiple_choice_title);

                RecyclerView rv_radio = vById(contentView, R.id.rv_radio);
                RecyclerView rv_judgment = vById(contentView, R.id.rv_judgment);
                RecyclerView rv_multiple_choice = vById(contentView, R.id.rv_multiple_choice);
                // This local title bar belongs to the popup and hides the activity's field of the
                // same name; its click only dismisses the popup.
                SimpleTitleBar simpleTitleBar = vById(contentView, R.id.simpleTitleBar);

                // Each section header is filled only when that section's data is present;
                // otherwise the layout's own text stays.
                if (examSubjectListResult != null && examSubjectListResult.getEntities() != null && examSubjectListResult.getEntities().getSs() != null) {
                    tv_radio_title.setText(String.format("单选题(%s分/题，共%s分)", examSubjectListResult.getEntities().getSs().getA(), examSubjectListResult.getEntities().getSs().getB()));
                }
                if (examSubjectListResult != null && examSubjectListResult.getEntities() != null && examSubjectListResult.getEntities().getTf() != null) {
                    tv_judgment_title.setText(String.format("判断题(%s分/题，共%s分)", examSubjectListResult.getEntities().getTf().getA(), examSubjectListResult.getEntities().getTf().getB()));
                }
                if (examSubjectListResult != null && examSubjectListResult.getEntities() != null && examSubjectListResult.getEntities().getMs() != null) {
                    tv_multiple_choice_title.setText(String.format("多选题(%s分/题，共%s分)", examSubjectListResult.getEntities().getMs().getA(), examSubjectListResult.getEntities().getMs().getB()));
                }

                simpleTitleBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerInfoPopupWindow != null)
                            answerInfoPopupWindow.dismiss();
                    }
                });

                if (examSubjectListResult != null) {
                    initAnswerInfoAdapter(rv_radio, examSubjectListResult.getSingleSelectSubjectList());
                    initAnswerInfoAdapter(rv_judgment, examSubjectListResult.getJudgeSubjectList());
                    initAnswerInfoAdapter(rv_multiple_choice, examSubjectListResult.getManySelectSubjectList());
                }


                answerInfoPopupWindow = new BasePopupWindow.Builder(mAty)
                        .setView(contentView)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setAnimationStyle(R.style.popupWindowAnim)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(false)
                        .create();
                answerInfoPopupWindow.showAsDropDown(vById(R.id.root_view));
                break;
        }
    }

    /**
     * Held so the grid item clicks, the popup's title bar and onBackPressed can dismiss the
     * currently open popup.
     */
    private BasePopupWindow answerInfoPopupWindow;

    private void initAnswerInfoAdapter(RecyclerView recyclerView, List<AnswerSubject> answerSubjects) {
        AnswerInfoAdapter adapter = new AnswerInfoAdapter(mAty, answerSubjects, R.layout.item_answer_info);
        // Shows the question numbers five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mAty, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((itemView, item, position) -> {
            // The item's stored index is its position across all three sections, so it maps
            // straight to the pager page.
            index = ((AnswerSubject) item).getIndex();
            currentItemChange();
            if (answerInfoPopupWindow != null)
                answerInfoPopupWindow.dismiss();
        });
    }

    @Override
    public void getChildView(View view, int layoutResId) {
    }

    private void initTimer() {
        mDisposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                // The interval emits 0, 1, 2 and so on, one per second. Values up to countdown
                // show the remaining time; for example, 7200 shows zero. At 7201 the observer
                // disposes itself and forces the time-up prompt.
                if (countdown - value > -1) {
                    useTime = value;
                    simpleTitleBar.setTitle(BaseUtils.getShowHourTime(countdown - value));
                } else {
                    mDisposable.dispose();
                    submitScore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        // Ticks are produced on the io scheduler but delivered on the main thread, because onNext
        // updates the title view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDisposable);
    }

    /**
     * The flag b is true only when the timer has run out. Three cases follow: a voluntary submit
     * with unanswered questions warns with their count; time-up offers to submit or leave;
     * otherwise a plain confirmation is shown. Each confirm path goes through saveExamRecord.
     */
    public void submitScore(boolean b) {
        // Rebuilt on every call so that answers given since the last attempt are counted. A
        // question with a null or empty answer list counts as not done.
        notDoneQuestion = new ArrayList<>();
        for (int i = 0; i < answerSubjects.size(); i++) {
            AnswerSubject answerSubject = answerSubjects.get(i);
            if (answerSubject.getAnswers() == null || answerSubject.getAnswers().size() == 0) {
                notDoneQuestion.add(i);
            }
        }

        if (!b && notDoneQuestion.size() != 0) {
            PromptDialog submitDialog = new PromptDialog(mAty);
            submitDialog.setTitle("还有" + notDoneQuestion.size() + "题没有做，是否确定提前交卷？");
            submitDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                @Override
                public void onLeftClick(View v) {
                    submitDialog.dismiss();
                }

                @Override
                public void onRightClick(View v) {
                    submitDialog.dismiss();
                    saveExamRecord();
                }
            });
            submitDialog.show();
        } else {
            if (b) {
                PromptDialog submitDialog = new PromptDialog(mAty);
                submitDialog.setTitle("考试时间到,是否交卷？");
                submitDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View v) {
                        submitDialog.dismiss();
                        // Declining at time-up closes the exam without submitting.
                        finish();
                    }

                    @Override
                    public void onRightClick(View v) {
                        submitDialog.dismiss();
                        saveExamRecord();
                    }
                });
                submitDialog.show();
            } else {
                PromptDialog submitDialog = new PromptDialog(mAty);
                submitDialog.setTitle("确定提前交卷？");
                submitDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View v) {
                        submitDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View v) {
                        submitDialog.dismiss();
                        saveExamRecord();
                    }
                });
                submitDialog.show();
            }
        }
    }

    /**
     * 保存考试记录
     */
    private void saveExamRecord() {
        // Only the first half of submission; the answers are sent after saveExamRecordSuccess
        // supplies the record id.
        mPresenter.saveExamRecord("v2", examInfo.getId() + "", examInfo.getOrderId() + "", null);
    }

    /**
     * 提交考试答案
     */
    private void submitExam() {
        showLoading();
        List<SubmitAnswerEntity> answers = new ArrayList<>();
        // Builds one entry per question in pager order, using each question's user answer and
        // type, together with the elapsed time.
        for (AnswerSubject subject : answerSubjects) {
            answers.add(new SubmitAnswerEntity(subject.getId(), subject.getUserAnswer(), subject.getType()));
        }
        mPresenter.submitExam(examInfo.getAxamId(), answers, useTime);
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second ticks so they no longer update the title or fire the time-up prompt
        // after the screen is gone.
        if (mDisposable != null)
            mDisposable.dispose();
        super.onDestroy();
    }

    public static void toThisActivity(Activity mAty, ExamInfoEntity examInfo) {
        Intent intent = new Intent(mAty, OnlineExamSystemActivity.class);
        Bundle bundle = new Bundle();
        // Same key that initView reads back.
        bundle.putParcelable("exam_info", examInfo);
        intent.putExtras(bundle);
        mAty.startActivity(intent);
    }

    @Override
    public void getUserInfoSuccess(User user) {

    }


    @Override
    public void examSubjectList(ExamSubjectListResult result) {
        dismissLoading();
        this.examSubjectListResult = result;

        // Questions are appended in a fixed order: single-choice, then true/false, then
        // multiple-choice. Each gets its position as its index. For example, with 3 single-choice
        // and 2 true/false questions, the true/false ones get 3 and 4 and multiple-choice starts
        // at 5.
        for (AnswerSubject subject : result.getSingleSelectSubjectList()) {
            subject.setIndex(answerSubjects.size());
            answerSubjects.add(subject);
        }
        for (AnswerSubject subject : result.getJudgeSubjectList()) {
            subject.setIndex(answerSubjects.size());
            answerSubjects.add(subject);
        }
        for (AnswerSubject subject : result.getManySelectSubjectList()) {
            subject.setIndex(answerSubjects.size());
            answerSubjects.add(subject);
        }

        // One fragment per question, in the same order, so fragment position equals the question's
        // index.
        for (int i = 0; i < answerSubjects.size(); i++) {
            AnswerFragment answerFragment = AnswerFragment.newInstance(answerSubjects.get(i));
            answerFragment.setAnswerFragmentListener(new AnswerFragment.AnswerFragmentListener() {
                @Override
                public void onNext() {
                    // The fragment's next callback stops at the last page silently, unlike the
                    // after button, which shows a toast.
                    if (index < answerAdapter.getCount() - 1) {
                        index++;
                        currentItemChange();
                    }
                }
            });
            answerFragments.add(answerFragment);
        }
        initAdapter();
        initTimer();
    }

    @Override
    public void saveExamRecordSuccess(SaveExamRecordResult result) {
        // A null record means the exam cannot be submitted, so the screen closes instead of
        // sending answers.
        if (result != null) {
            examInfo.setAxamId(result.getId());
            submitExam();
        } else {
            toast("考试信息失效！请重新进入");
            finish();
        }
    }


    @Override
    public void submitExamSuccess(SubmitExamResult result) {
        dismissLoading();
        toast("提交成功！");
        // The status is 1 when the result reads 合格, otherwise 2, and the total score is fixed at
        // 100 before the result screen opens.
        examInfo.setStatus(result.getPassed().equals("合格") ? 1 : 2);
        examInfo.setScore(result.getScore());
        examInfo.setTotalScore(100);
        ExamResultActivity.toThisActivity(mAty, examInfo);
        finish();
    }

    private void abortPrompt() {
        PromptDialog abortDialog = new PromptDialog(mAty);
        abortDialog.setTitle("是否确定放弃该次考试?");
        abortDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                abortDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                abortDialog.dismiss();
                finish();
            }
        });
        abortDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the question popup if it is open; only otherwise does it ask whether
        // to abandon the exam.
        if (answerInfoPopupWindow != null && answerInfoPopupWindow.isShowing())
            answerInfoPopupWindow.dismiss();
        else
            abortPrompt();
    }
}
