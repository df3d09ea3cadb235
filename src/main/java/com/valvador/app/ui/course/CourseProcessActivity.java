/*
 * Shows a course's exam countdown and a numbered timeline of its process steps, all read from a
 * CourseProcess passed in through the launching Intent. initView reads that object once. It feeds
 * the exam time into a horizontal RecyclerView of countdown images and the flow list into a
 * non-scrolling list of step rows. Each step row holds a TagFlowLayout of child entries built by
 * initProcessMenu, and tapping a tag opens a news screen or an external URL depending on the
 * child's link type. The row adapter reads processList's size to find the last row.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CourseProcess;
import com.valvador.app.status.CourseCountDownStatus;
import com.valvador.app.ui.news.ExamNewsActivity;
import com.valvador.app.ui.news.NewsDetailActivity;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.flowlayout.FlowLayout;
import com.valvador.app.widget.flowlayout.TagAdapter;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CourseProcessActivity extends BaseActivity {
    @BindView(R.id.rv_countdown_day)
    RecyclerView rvCountdownDay;
    @BindView(R.id.tv_countdown_tip)
    TextView tvCountdownTip;
    @BindView(R.id.lv_course_process)
    NoScrollListView lvCourseProcess;
    /**
     * Set once in initView from the Intent extra; both adapters are built from data read out of
     * it.
     */
    private CourseProcess process;

    private List<String> dayDownList;
    private List<CourseProcess.FlowBean> processList;

    private BaseQuickAdapter dayDownAdapter;
    private CommonAdapter processAdapter;

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_course_process;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        initBarFitsSystemWindows(false);

        // The caller must put a CourseProcess under this key; if it is absent, process is null and
        // the next line fails before any view is filled.
        process = (CourseProcess) getIntent().getSerializableExtra("course_process_info");

        tvCountdownTip.setText(process.getName() + "\t\t倒计时");

        dayDownList = new ArrayList<>();
        // The countdown strings come from the ToolUtils helpers applied to the exam time, and each
        // resulting string becomes one item in the horizontal strip.
        dayDownList = ToolUtils.stringSplit(ToolUtils.getCountDownDay(process.getExamTime()));
        dayDownAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_count_down_day, dayDownList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each string item is looked up through CourseCountDownStatus and its status
                // drawable is shown, so the strip is drawn as images, not text.
                helper.setImageResource(R.id.iv_image, CourseCountDownStatus.of(item).status);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCountdownDay.setLayoutManager(layoutManager);
        rvCountdownDay.setAdapter(dayDownAdapter);

        processList = new ArrayList<>();
        processList = process.getFlow();
        processAdapter = new CommonAdapter<CourseProcess.FlowBean>(mContext, R.layout.item_course_process, processList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CourseProcess.FlowBean flowBean, int position) {
                // Made 1-based both for the visible step number and for the last-row test below.
                position = position + 1;
                helper.setText(R.id.tv_position, String.valueOf(position));
                helper.setText(R.id.tv_title, flowBean.getTitle());
                helper.setText(R.id.tv_time, flowBean.getFmtStartDate() + "至" + flowBean.getFmtEndDate());

                TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tfl_menu);
                // Tags are filled before the row is measured on the next line, so the measured
                // height includes them.
                initProcessMenu(tagFlowLayout, flowBean.getChildren());

                int height = ToolUtils.measureView((RelativeLayout) helper.getView(R.id.ll_layout))[1];
                // 为竖线设置新的LayoutParams
                View view = helper.getView(R.id.view_line);
                // The connector is 1dp wide and dp_50 plus half the measured row height tall. For
                // example, with dp_50 at 150px and a measured height of 121px, 121 / 2 truncates
                // to 60 and the line is 210px.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_1),
                        (int) (getResources().getDimension(R.dimen.dp_50) + height / 2));
                view.setLayoutParams(lp);

                // Hides the connector only on the last step: with 3 steps, the last row's shifted
                // position is 3, which equals the size. The else branch restores visibility in
                // case a row view that was last is reused.
                if (processList.size() == position) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        lvCourseProcess.setAdapter(processAdapter);
    }

    /**
     * Turns one step's children into labelled tags and routes a tap by the child's linkType. "1"
     * and "2" open in-app news screens through mIntent, "3" opens linkUrl with a VIEW intent, and
     * any other value does nothing. The listener returns false on every path.
     */
    private void initProcessMenu(TagFlowLayout flowLayout, List<CourseProcess.FlowBean> list) {
        flowLayout.setAdapter(new TagAdapter<CourseProcess.FlowBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CourseProcess.FlowBean flowBean) {
                // Inflated with no parent, so the layout attributes on item_label's root are not
                // applied as layout params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_label, null);
                TextView textView = view.findViewById(R.id.tv_label);
                textView.setText(flowBean.getTitle());
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                textView.setBackgroundResource(R.drawable.shape_white_3dp);
                return view;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                switch (list.get(position).getLinkType()) {
                    case "1":
                        mIntent.putExtra("news_title", list.get(position).getTitle());
                        mIntent.putExtra("news_id", list.get(position).getLinkId());
                        startActivity(mIntent, ExamNewsActivity.class);
                        break;
                    case "2":
                        mIntent.putExtra("news_id", list.get(position).getLinkId());
                        mIntent.putExtra("news_title", list.get(position).getTitle());
                        mIntent.putExtra("news_description", list.get(position).getDescription());
                        startActivity(mIntent, NewsDetailActivity.class);
                        break;
                    case "3":
                        // A null or empty URL ends the tap here, before a VIEW intent is built
                        // with no data.
                        if (TextUtils.isEmpty(list.get(position).getLinkUrl())) {
                            return false;
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(list.get(position).getLinkUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                }
                return false;
            }
        });
    }
}
