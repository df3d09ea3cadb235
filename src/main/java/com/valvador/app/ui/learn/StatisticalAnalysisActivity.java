/*
 * Shows the user's exercise statistics from two independent requests that can finish in either
 * order. The totals request writes four labels, each a value with its caption on a second line.
 * The recent-days request turns each day into one point on each of two MPLineChartManage charts:
 * one for answer counts, one for correct rates, both labelled by the day's date. A failure of
 * either request shows an error and leaves the other request's views alone.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.LearnRecent;
import com.valvador.app.bean.LearnStatistics;
import com.valvador.app.bean.StatisticalNum;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.MPLineChartManage;
import com.github.mikephil.charting.charts.LineChart;
import com.library.android.http.RxObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's exercise totals (answers, correct rate, papers done, time spent) and, for the recent
 * days, the answers and the correct rate of each day as line charts.
 */
public class StatisticalAnalysisActivity extends BaseActivity {
    private TextView tvAnswerCount;
    private TextView tvCorrectRate;
    private TextView tvExamCount;
    private TextView tvExerciseDuration;
    private MPLineChartManage answerChart;
    private MPLineChartManage rateChart;

    @Override
    public int bindLayout() {
        return R.layout.activity_statistical_analysis;
    }

    @Override
    public void initView(View view) {
        tvAnswerCount = findViewById(R.id.tv_answer_count);
        tvCorrectRate = findViewById(R.id.tv_correct_rate);
        tvExamCount = findViewById(R.id.tv_exam_count);
        tvExerciseDuration = findViewById(R.id.tv_exercise_duration);
        // Each chart wrapper is built once here, before doOperation can deliver data to it.
        answerChart = new MPLineChartManage(mContext, (LineChart) findViewById(R.id.line_chart_answer));
        rateChart = new MPLineChartManage(mContext, (LineChart) findViewById(R.id.line_chart_rate));
    }

    @Override
    public void doOperation(Context context) {
        APIUtils2.getInstance().getLearnStatistics(mContext, new RxObserver<LearnStatistics>(mContext) {
            @Override
            public void onSuccess(LearnStatistics data, String msg) {
                tvAnswerCount.setText(data.getAnswercnt() + "\n做题数");
                // The rate is shown as received, with a percent sign appended; for example, 85
                // becomes "85%".
                tvCorrectRate.setText(data.getCorrectrate() + "%\n正确率");
                tvExamCount.setText(data.getExamcnt() + "\n练习次数");
                // The duration value is divided by 60 and labelled in minutes.
                tvExerciseDuration.setText(data.getExer_duration() / 60 + "分钟\n练习时长");
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
        APIUtils2.getInstance().getLearnRecent(mContext, new RxObserver<List<LearnRecent>>(mContext) {
            @Override
            public void onSuccess(List<LearnRecent> data, String msg) {
                // The charts cannot label an empty line.
                if (data.size() == 0) {
                    return;
                }
                List<StatisticalNum> answers = new ArrayList<>();
                List<StatisticalNum> rates = new ArrayList<>();
                // Both lists take one point per day in the server's order, so point i of each
                // chart refers to the same date.
                for (LearnRecent recent : data) {
                    answers.add(new StatisticalNum(recent.getAnswercnt(), recent.getDate()));
                    rates.add(new StatisticalNum(recent.getCorrectrate(), recent.getDate()));
                }
                // The two charts differ only in data, label, colour and the boolean flag. The flag
                // is false for counts and true for rates, in both showLineChart and setMarkerView.
                answerChart.showLineChart(answers, "做题数", ContextCompat.getColor(mContext, R.color.blue), false);
                answerChart.setMarkerView(mContext, false);
                rateChart.showLineChart(rates, "正确率", ContextCompat.getColor(mContext, R.color.orange), true);
                rateChart.setMarkerView(mContext, true);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }
}
