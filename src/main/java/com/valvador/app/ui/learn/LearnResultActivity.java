/*
 * Shows the result of a finished practice or exam session, plus a list of recommended course
 * packages. initView reads the result, a mode string and paper or chapter ids from the launching
 * intent. It uses them to fill the score ring, three summary texts and a per-type score list, and
 * it sets up a course list that starts empty. doOperation then loads up to ten packages for the
 * category stored through HawkUtils and replaces that list's data. Tapping the resolution button
 * requests an answer sheet for the current mode and opens the matching exercise or mock-exam
 * screen with the sheet's key. The builder field is scratch space shared by initView, every row
 * bind and every countdown tick.
 */
package com.valvador.app.ui.learn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.LearnResult;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CircleProgressBar;
import com.valvador.app.widget.tagtext.TagTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class LearnResultActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_score_rate)
    TextView tvScoreRate;
    @BindView(R.id.tv_learn_explain)
    TextView tvLearnExplain;
    @BindView(R.id.tv_learn_score)
    TextView tvLearnScore;
    @BindView(R.id.lv_score_detail)
    NoScrollListView lvScoreDetail;
    @BindView(R.id.rv_course_package)
    RecyclerView rvCoursePackage;
    /**
     * Scratch builder that is reassigned to a new instance before each text is styled, so spans
     * from one text never carry into the next; row binds and countdown ticks reuse it too.
     */
    private SpannableStringBuilder builder;
    private List<LearnResult.ListBean> scoreList;
    private CommonAdapter scoreAdapter;
    private BaseQuickAdapter courseAdapter;
    /**
     * intentType picks both the header layout in initView and the answer-sheet request in onClick;
     * chapterId and examPagerId are only forwarded to those requests.
     */
    private String intentType = "", chapterId = "", examPagerId = "";
    private LearnResult learnResult;
    private List<PackageCourse> courseList;
    /**
     * Read once in initView and sent with the package, exercise and mock answer-sheet requests.
     */
    private String categoryId;

    @Override
    public int bindLayout() {
        return R.layout.activity_learn_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View root) {
        // The serialized result supplies the correct rate, the duration and the per-type rows
        // shown below; all are read as strings and parsed here.
        learnResult = (LearnResult) getIntent().getSerializableExtra("learn_result");

        intentType = getIntent().getStringExtra("intent_type");
        chapterId = getIntent().getStringExtra("course_chapter_id");
        examPagerId = getIntent().getStringExtra("exam_pager_id");
        // Only the five listed mode strings fill the ring and the three summary texts; any other
        // value leaves them as laid out, while the score and course lists below are still set up.
        switch (intentType) {
            case "exam_machine_mode":
                // Machine mode shows the rate as a score with no percent sign; the same float
                // drives the ring's progress.
                float ratios = Float.parseFloat(learnResult.getCorrentrate());
                progressBar.setProgress(ratios);
                // For a rate of 75.0 the text is "75.0\n得分" (length 7), so the spans ending at
                // length - 2 cover "75.0\n" and leave the two-character label at normal size and
                // color.
                builder = new SpannableStringBuilder(ratios + "\n得分");
                builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_32)), 0, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Strictly above 50 counts as good (blue); exactly 50 falls into the orange
                // branch.
                if (ratios > 50) {
                    progressBar.setProgColor(R.color.blue2);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue2)), 0, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    progressBar.setProgColor(R.color.dark_orange);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_orange)), 0, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvScoreRate.setText(builder);
                // The duration is divided by 1000 and then by 60 using integer division, so
                // partial minutes are dropped: 185000 gives 185, then 3.
                int time = Integer.parseInt(learnResult.getDuration());
                builder = new SpannableStringBuilder("用时\t\t" + (time / 1000) / 60 + "分");
                // The span starts at index 2, which skips the two-character label and colors the
                // tabs and the minute count.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLearnExplain.setText(builder);
                // The verdict uses the same threshold as the ring color; only the last character,
                // the one-character verdict, is colored.
                if (ratios > 50) {
                    builder = new SpannableStringBuilder("您目前的正确率\t\t高");
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue2)), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder = new SpannableStringBuilder("您目前的正确率\t\t低");
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_orange)), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvLearnScore.setText(builder);
                break;
            case "exam_practice_mode":
            case "chapter_exercise":
            case "Daily_Exercises":
            case "Guess_Exercises":
                // The practice modes share one layout: the rate shown as a percentage with a fixed
                // formula line beneath.
                float ratio = Float.parseFloat(learnResult.getCorrentrate());
                progressBar.setProgress(ratio);
                // For 80.0 the text is "80.0%\n正确率" (length 9): the 18 sp span runs from 0 to 6
                // ("80.0%\n") and the 32 sp span from 0 to 5 ("80.0%"), leaving the
                // three-character label unscaled.
                builder = new SpannableStringBuilder(ratio + "%\n正确率");
                builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_18)), 0, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_32)), 0, builder.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // As in machine mode, a rate of exactly 50 is shown in orange.
                if (ratio > 50) {
                    progressBar.setProgColor(R.color.blue2);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue2)), 0, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    progressBar.setProgColor(R.color.dark_orange);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_orange)), 0, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvScoreRate.setText(builder);
                tvLearnExplain.setText("正确率=做对试题/已做试题");
                if (ratio > 50) {
                    builder = new SpannableStringBuilder("您目前的正确率\t\t高");
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue2)), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder = new SpannableStringBuilder("您目前的正确率\t\t低");
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_orange)), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvLearnScore.setText(builder);
                break;
        }

        scoreList = new ArrayList<>();
        scoreList = learnResult.getList();
        // Each row of the score list is one entry from the result's own list, showing its name,
        // correct and error counts, and rate.
        scoreAdapter = new CommonAdapter<LearnResult.ListBean>(mContext, R.layout.item_score_detail, scoreList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LearnResult.ListBean item, int position) {
                helper.setText(R.id.tv_exercise_type, item.getName());
                helper.setText(R.id.tv_correct_num, item.getCorrect());
                helper.setText(R.id.tv_error_num, item.getError());
                helper.setText(R.id.tv_correct_rate, item.getCorrectrate() + "%");
                // Rows alternate between two near-white shades, picked by whether the position is
                // odd according to ToolUtils.isOddNumber.
                helper.setBackgroundColor(R.id.ll_score_layout, Color.parseColor(ToolUtils.isOddNumber(position) ? "#FCFCFC" : "#FAFAFA"));
            }
        };
        lvScoreDetail.setAdapter(scoreAdapter);

        // Must be set before doOperation runs getPackageCourse, and it is reused when an answer
        // sheet is requested.
        categoryId = HawkUtils.getLearnCategoryId();

        courseList = new ArrayList<>();
        // The adapter starts on an empty list; getPackageCourse later swaps in the fetched
        // packages with setNewData.
        courseAdapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, courseList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder holder, PackageCourse item) {
                TagTextView tagTextView = holder.getView(R.id.tv_course_title);
                // A type of "3" gets the black tag and the recorded label; every other type is
                // treated as live.
                tagTextView.setTagsBackgroundStyle(item.getType().equals("3") ? R.drawable.shape_black_3dp : R.drawable.shape_blue_3dp);
                tagTextView.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                tagTextView.setSingleTagAndContent(item.getType().equals("3") ? "录播" : "直播", item.getName());

                TextView tvCourseCategory = holder.getView(R.id.tv_course_category);
                tvCourseCategory.setText(item.getCourseCategory());
                // The live indicator is hidden first because holders are recycled, and only the
                // live-now branch below turns it back on.
                holder.setGone(R.id.giv_live, false);
                if (item.getType().equals("3")) {
                    // This is an exact string match, so only "0.00" hides the hours; a value such
                    // as "0" would still show.
                    if (item.getDuration().equals("0.00")) {
                        holder.setGone(R.id.tv_course_status, false);
                        holder.setGone(R.id.tv_view_line, false);
                        // When the status column is hidden, the category text may use 26 ems
                        // instead of 13.
                        tvCourseCategory.setMaxEms(26);
                    } else {
                        holder.setGone(R.id.tv_course_status, true);
                        holder.setGone(R.id.tv_view_line, true);
                        tvCourseCategory.setMaxEms(13);
                        holder.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                        holder.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.c9));
                    }
                } else {
                    // For live courses, an onlive value of "0" hides the status; any other value
                    // shows it together with the live indicator.
                    if (item.getOnlive().equals("0")) {
                        holder.setGone(R.id.tv_course_status, false);
                        holder.setGone(R.id.tv_view_line, false);
                        tvCourseCategory.setMaxEms(26);
                    } else {
                        holder.setGone(R.id.tv_course_status, true);
                        holder.setGone(R.id.tv_view_line, true);
                        tvCourseCategory.setMaxEms(13);
                        holder.setText(R.id.tv_course_status, "正在直播");
                        holder.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                        holder.setGone(R.id.giv_live, true);
                    }
                }
                // Both nested lists get a fresh adapter on every bind, so a recycled row never
                // keeps the previous item's labels or teachers.
                initCourseLabel(holder.getView(R.id.rv_course_label), item.getFlags());
                initCourseTeacher(holder.getView(R.id.rv_course_teacher), item.getTeacherList());
                // The helper is obtained for every row, whether or not a countdown is started
                // below.
                CountDownUtils countDownUtils = CountDownUtils.of(holder.getView(R.id.tv_buy_or_date), LearnResultActivity.this);
                // A discount of "0" means the plain price branch; any other value shows the struck
                // original price and the discount price.
                if (item.getDiscount().equals("0")) {
                    // An empty expiry string leaves the line blank instead of showing the label
                    // alone.
                    holder.setText(R.id.tv_cost_price_or_start_date, !item.getExpires().equals("") ? "有效期\t" + item.getExpires() : "");
                    // For a formatted price "99" the text is "￥99起", and the span from 1 to length
                    // - 1 enlarges only "99".
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_course_price, builder);
                    // For a sale count of 120 the text "已有120人购买" has length 8, so the span from 2
                    // to 5 colors just "120".
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_buy_or_date, builder);
                } else {
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    // The strikethrough spans the whole text, label included.
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_cost_price_or_start_date, builder);
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_course_price, builder);
                    // A zero end timestamp starts no countdown.
                    if (item.getEndTimestamp() != 0) {
                        // A new timer is started every time this row is bound; of() above cancelled the row's last one.
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onProcess(String day, String hour, String min, String second) {
                                // For day "03" the spans cover indexes 1–3 ("03") and then from 4
                                // to the end, skipping the "天" character and coloring the tabs and
                                // the clock.
                                builder = new SpannableStringBuilder("剩" + day + "天\t\t" + hour + ":" + min + ":" + second);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, day.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), day.length() + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the row's date text is replaced with an
                                // ended label.
                                holder.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    }
                }
            }
        };
        // The list is vertical and one package per row.
        rvCoursePackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoursePackage.setAdapter(courseAdapter);
    }


    /**
     * Shows a package's flags as labels, four per row, in a new adapter over the given list.
     */
    private void initCourseLabel(RecyclerView recyclerView, List<String> flags) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, flags) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_label, item);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows a package's teachers four per row, each with an avatar and a name.
     */
    private void initCourseTeacher(RecyclerView recyclerView, List<PackageCourse.TeacherListBean> teacherList) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder holder, PackageCourse.TeacherListBean item) {
                // If the avatar fails to load, Glide shows the app's default avatar image.
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions()
                        .error(R.mipmap.avartar))
                        .into((ImageView) holder.getView(R.id.iv_teacher_head));
                holder.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        // Loads the package list once the view is ready; it relies on categoryId having been read
        // in initView.
        getPackageCourse();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvCoursePackage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's package id and an intent type of 0 are stored on the shared
                // mIntent.
                PackageCourse packageCourse = (PackageCourse) adapter.getItem(position);
                mIntent.putExtra("course_id", packageCourse.getId());
                mIntent.putExtra("intent_type", 0);
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_resolution})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_resolution:
                // Each mode maps to one request: practice, daily and guess use the exercise sheet
                // with their own type, chapter exercise uses the chapter id, and machine mode uses
                // the mock sheet; both exam modes send "MockExercises".
                switch (intentType) {
                    case "exam_practice_mode":
                        getExerciseAnswerSheet(examPagerId, "MockExercises");
                        break;
                    case "Daily_Exercises":
                        getExerciseAnswerSheet(examPagerId, "DailyExercises");
                        break;
                    case "Guess_Exercises":
                        getExerciseAnswerSheet(examPagerId, "GuessExercises");
                        break;
                    case "chapter_exercise":
                        getChapterAnswerSheet(chapterId);
                        break;
                    case "exam_machine_mode":
                        getMockAnswerSheet(examPagerId, "MockExercises");
                        break;
                    // Unknown modes do nothing on the resolution button.
                    default:
                        break;
                }
                break;
        }
    }

    //获取打包课程
    private void getPackageCourse() {
        // Asks for page 1 with 10 items for the stored category.
        APIUtils.getInstance().getPackageCourse(mContext, categoryId,1, 10,
                new RxObserver<List<PackageCourse>>(mContext) {
                    @Override
                    public void onSuccess(List<PackageCourse> packageCourses, String msg) {
                        // setNewData replaces the adapter's list, so rows from an earlier load are
                        // dropped.
                        courseAdapter.setNewData(packageCourses);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    //获取章节答题卡
    private void getChapterAnswerSheet(String courseChapterId) {
        APIUtils2.getInstance().getChapterAnswerSheet(mContext, courseChapterId,
                new RxObserver<AnswerSheet>(mContext, true) {
                    @Override
                    public void onSuccess(AnswerSheet answerSheet, String msg) {
                        // Opens the chapter screen in analysis state; the sheet's key and the
                        // chapter id select what is analysed, starting from topic "1".
                        mIntent.putExtra("intent_type", intentType);
                        mIntent.putExtra("intent_status", "Problem_analysis");
                        mIntent.putExtra("course_chapter_id", courseChapterId);
                        mIntent.putExtra("chapter_pager_key", answerSheet.getKey());
                        mIntent.putExtra("pager_topic_no", "1");
                        startActivity(mIntent, DoChapterExercisesActivity.class);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    //每日练习，猜你喜欢试卷
    private void getExerciseAnswerSheet(String examPagerId, String type) {
        // Sends the category along with the paper id and the type string chosen in onClick.
        APIUtils2.getInstance().getExerciseAnswerSheet(mContext, categoryId, examPagerId, type,
                new RxObserver<AnswerSheet>(mContext, true) {
                    @Override
                    public void onSuccess(AnswerSheet answerSheet, String msg) {
                        // Only the three modes that call this method are handled; for any other
                        // mode a successful response opens nothing.
                        switch (intentType) {
                            case "exam_practice_mode":
                            case "Daily_Exercises":
                            case "Guess_Exercises":
                                mIntent.putExtra("intent_type", intentType);
                                mIntent.putExtra("intent_status", "Problem_analysis");
                                mIntent.putExtra("chapter_pager_key", answerSheet.getKey());
                                mIntent.putExtra("pager_topic_no", "1");
                                startActivity(mIntent, DoChapterExercisesActivity.class);
                                break;
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    //获取试卷答题卡
    private void getMockAnswerSheet(String pagerId, String type) {
        APIUtils2.getInstance().getMockAnswerSheet(mContext, categoryId, pagerId, type,
                new RxObserver<AnswerSheet>(mContext, true) {
                    @Override
                    public void onSuccess(AnswerSheet answerSheet, String msg) {
                        // Unlike the exercise paths, the mock screen receives the analysis marker
                        // as intent_type and gets no separate intent_status.
                        mIntent.putExtra("intent_type", "Problem_analysis");
                        mIntent.putExtra("chapter_pager_key", answerSheet.getKey());
                        mIntent.putExtra("pager_topic_no", "1");
                        startActivity(mIntent, DoMockExamActivity.class);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }
}
