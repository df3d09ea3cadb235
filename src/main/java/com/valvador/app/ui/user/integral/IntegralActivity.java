/*
 * Points centre screen: shows the user's score summary and sign-in button, a seven-column calendar
 * of one month's sign-in days, and links to the details, earning and rule screens. doOperation
 * starts two independent requests, getScoreCenter for the summary and signCalendar for the grid.
 * year and month hold the month on screen and change with the arrow buttons, while localYear,
 * localMoth and dayNum hold today's values from initView. The adapter compares the two to decide
 * how each day cell looks. A successful sign sets isSign and reruns doOperation so both parts
 * refresh.
 */
package com.valvador.app.ui.user.integral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.ScoreCenter;
import com.valvador.app.bean.SignInDate;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral_hint)
    TextView tvIntegralHint;
    @BindView(R.id.tv_add_integral)
    TextView tvAddIntegral;
    @BindView(R.id.tv_sign_in_day)
    TextView tvSignInDay;
    @BindView(R.id.tv_current_integral)
    TextView tvCurrentIntegral;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.ll_earn_integral)
    LinearLayout llEarnIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_integral_rule)
    LinearLayout llIntegralRule;

    /**
     * Latest user score from getScoreCenter, passed to IntegralDetailsActivity; it stays empty if
     * that request has not succeeded yet.
     */
    private String currentScore = "";
    /**
     * Backing list of the adapter; signCalendar replaces it with a new list, and loadSignCalendar
     * clears whichever list is current.
     */
    private List<SignInDate> list;
    private BaseQuickAdapter adapter;
    /**
     * Month currently displayed, with month in 1 to 12.
     */
    private int year, month;
    private String firstMonthDay = "";
    /**
     * Today's day of month, used by the adapter to split past, today and future cells.
     */
    private int dayNum = 0;
    /**
     * Today's year and month, set once in initView and never changed by navigation.
     */
    private int localYear, localMoth;
    /**
     * True when today is already signed; blocks a second sign request from the button.
     */
    private boolean isSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        initBarFitsSystemWindows(false);

        Calendar mCalendar = Calendar.getInstance();
        year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 (March is 2 + 1 = 3), matching
        // the API and the title.
        month = mCalendar.get(Calendar.MONTH) + 1;

        localYear = mCalendar.get(Calendar.YEAR);
        localMoth = mCalendar.get(Calendar.MONTH) + 1;

        tvMonth.setText(year + "年" + month + "月");
        dayNum = mCalendar.get(Calendar.DATE);

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<SignInDate, BaseViewHolder>(R.layout.item_sign_in_date, list) {
            @Override
            protected void convert(BaseViewHolder helper, SignInDate item) {
                // Cells with day 0 are placeholders, drawn blank with a transparent background.
                if (item.getDayOfMonth() == 0) {
                    helper.setText(R.id.tv_integral, "");
                    helper.setText(R.id.tv_date, "");
                    helper.setBackgroundColor(R.id.tv_integral, ContextCompat.getColor(mContext, android.R.color.transparent));
                } else {
                    // Cell style depends on how the displayed month compares with today. For the
                    // current month, earlier days show signed or unsigned, today shows signed or
                    // +score, and later days show +score. Whole earlier months show signed or
                    // unsigned, and later months show +score. Example: today is day 15, viewing
                    // this month; day 10 shows signed or unsigned, day 15 is labelled 今日, and day
                    // 20 shows +score.
                    if (localYear == year) {
                        if (localMoth == month) {
                            if (item.getDayOfMonth() < dayNum) {
                                helper.setText(R.id.tv_integral, item.isSignStatus() ? "已签" : "未签");
                                helper.setBackgroundRes(R.id.tv_integral, item.isSignStatus() ? R.drawable.shape_white_circle : R.drawable.shape_alpha_white_circle);
                                helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(mContext, R.color.blue2));
                            } else if (item.getDayOfMonth() == dayNum) {
                                helper.setText(R.id.tv_integral, item.isSignStatus() ? "已签" : "+" + item.getSignScore());
                                helper.setBackgroundRes(R.id.tv_integral, item.isSignStatus() ? R.drawable.shape_white_circle : R.drawable.shape_white_tran_circle);
                                helper.setTextColor(R.id.tv_integral, item.isSignStatus() ? ContextCompat.getColor(mContext, R.color.blue2) : ContextCompat.getColor(mContext, R.color.white));
                            } else {
                                helper.setText(R.id.tv_integral, "+" + item.getSignScore());
                                helper.setBackgroundRes(R.id.tv_integral, R.drawable.shape_white_tran_circle);
                                helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(mContext, R.color.white));
                            }
                            helper.setText(R.id.tv_date, item.getDayOfMonth() == dayNum ? "今日" : item.getDate());
                        } else if (month < localMoth) {
                            helper.setText(R.id.tv_integral, item.isSignStatus() ? "已签" : "未签");
                            helper.setBackgroundRes(R.id.tv_integral, item.isSignStatus() ? R.drawable.shape_white_circle : R.drawable.shape_alpha_white_circle);
                            helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(mContext, R.color.blue2));
                            helper.setText(R.id.tv_date, item.getDate());
                        } else {
                            helper.setText(R.id.tv_integral, "+" + item.getSignScore());
                            helper.setBackgroundRes(R.id.tv_integral, R.drawable.shape_white_tran_circle);
                            helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(mContext, R.color.white));
                            helper.setText(R.id.tv_date, item.getDate());
                        }
                    } else if (year < localYear) {
                        helper.setText(R.id.tv_integral, item.isSignStatus() ? "已签" : "未签");
                        helper.setBackgroundRes(R.id.tv_integral, item.isSignStatus() ? R.drawable.shape_white_circle : R.drawable.shape_alpha_white_circle);
                        helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(mContext, R.color.blue2));
                        helper.setText(R.id.tv_date, item.getDate());
                    } else {
                        helper.setText(R.id.tv_integral, "+" + item.getSignScore());
                        helper.setBackgroundRes(R.id.tv_integral, R.drawable.shape_white_tran_circle);
                        helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(mContext, R.color.white));
                        helper.setText(R.id.tv_date, item.getDate());
                    }
                }
            }
        };
        // Seven columns give one week per row; the items from ToolUtils.getEmptyData are placed
        // before the server's days, so they fill the leading cells.
        rvIntegral.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvIntegral.setAdapter(adapter);

        // The footer acts as the grid's loading indicator: progress here, finished on success, and
        // the error text on failure.
        adapter.addFooterView(mFooterView);
        mFooterView.isProgress();
        mFooterView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    public void doOperation(Context context) {
        getScoreCenter();
        signCalendar();
    }

    @OnClick({R.id.iv_last_month, R.id.iv_nex_month, R.id.ll_detailed, R.id.ll_earn_integral, R.id.ll_integral, R.id.ll_integral_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_last_month:
                // Wraps across the year boundary; going back from month 1 of year Y shows month 12
                // of Y-1. The next-month case mirrors this.
                if (month == 1) {
                    month = 12;
                    year--;
                } else {
                    month--;
                }
                loadSignCalendar();
                break;
            case R.id.iv_nex_month:
                if (month == 12) {
                    month = 1;
                    year++;
                } else {
                    month++;
                }
                loadSignCalendar();
                break;
            case R.id.ll_detailed:
                // Passes the score held from the last successful getScoreCenter through the base
                // class intent.
                mIntent.putExtra("current_score", currentScore);
                startActivity(IntegralDetailsActivity.class);
                break;
            case R.id.ll_earn_integral:
                startActivity(EarnIntegralActivity.class);
                break;
            case R.id.ll_integral:
                // Taps are ignored once today is signed, whether that is known from the server or
                // from a successful sign here.
                if (isSign) {
                    return;
                }
                sign();
                break;
            case R.id.ll_integral_rule:
                startActivity(IntegralRuleActivity.class);
                break;
        }
    }

    /**
     * Clears the grid and shows progress before requesting, so the new title never sits over the
     * previous month's cells while loading.
     */
    private void loadSignCalendar() {
        tvMonth.setText(year + "年" + month + "月");
        list.clear();
        adapter.notifyDataSetChanged();
        mFooterView.isProgress();
        signCalendar();
    }

    private void sign() {
        APIUtils.getInstance().sign(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String info) {
                // Set before the refresh so a tap arriving before getScoreCenter returns cannot
                // send another sign request.
                isSign = true;
                doOperation(IntegralActivity.this.mContext);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void getScoreCenter() {
        APIUtils.getInstance().getScoreCenter(mContext, new RxObserver<ScoreCenter>(mContext) {
            @Override
            public void onSuccess(ScoreCenter data, String info) {
                // Drives both the button text and the hint; the same flag also guards sign() in
                // onViewClicked.
                isSign = data.isSignStatus();
                tvIntegral.setText(isSign ? "已签到" : "点击签到");
                tvIntegralHint.setText(isSign ? "明日签到" : "今日");
                tvAddIntegral.setText("+" + data.getSignScore() + "积分");
                tvSignInDay.setText("已连续签到 " + data.getSignDays() + " 天");
                tvCurrentIntegral.setText("当前积分\t\t" + data.getUserScore());

                currentScore = data.getUserScore();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    public void signCalendar() {
        // The month is captured at request time because fast arrow taps can leave several requests
        // in flight, and only the one matching the month now shown may fill the grid.
        final int requestYear = year;
        final int requestMonth = month;
        APIUtils.getInstance().signCalendar(mContext, year, month, new RxObserver<List<SignInDate>>(mContext) {
            @Override
            public void onSuccess(List<SignInDate> data, String info) {
                // A response for a month that is no longer shown is dropped.
                if (requestYear != year || requestMonth != month) {
                    return;
                }
                list.clear();
                // Zero-pads the month to build the first day, so month 3 gives year + "-03-01" and
                // month 11 gives year + "-11-01".
                if (month < 10) {
                    firstMonthDay = year + "-0" + month + "-01";
                } else {
                    firstMonthDay = year + "-" + month + "-01";
                }
                // The placeholder items come first and the server's days are appended after them;
                // setNewData gives the adapter this new list, which later clears will act on.
                list = ToolUtils.getEmptyData(firstMonthDay);
                list.addAll(data);
                adapter.setNewData(list);
                mFooterView.isFinished();
            }

            @Override
            public void onError(String code, String message) {
                // The failure is shown in the grid footer rather than as a full-screen error, so
                // the summary above stays usable.
                showError(code, message, mFooterView);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral;
    }
}
