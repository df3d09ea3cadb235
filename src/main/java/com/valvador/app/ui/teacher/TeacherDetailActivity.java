/*
 * Shows a teacher's profile from a TeacherDetail carried in the launching intent under
 * "teacher_detail": avatar, name, course category, an HTML intro and a horizontal row of label
 * chips. All data comes from that extra in initView, so no request is made and doOperation does
 * nothing. The view fields it fills are assigned by TeacherDetailActivity_ViewBinding.
 */
package com.valvador.app.ui.teacher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.TeacherDetail;
import com.valvador.app.utils.HtmlExecutor;
import com.valvador.app.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.iv_teacher_head)
    CircleImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.rv_teacher_label)
    RecyclerView rvTeacherLabel;
    @BindView(R.id.tv_teacher_field)
    TextView tvTeacherField;
    @BindView(R.id.web_teacher_intro)
    WebView webTeacherIntro;

    /**
     * Read from the intent in initView, which calls its getters directly, so the launching intent
     * must carry the extra.
     */
    private TeacherDetail detail;
    private List<String> labelList;
    private BaseQuickAdapter labelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    public void initView(View view) {
        detail =(TeacherDetail) this.getIntent().getSerializableExtra("teacher_detail");

        // Glide loads the avatar asynchronously and shows R.mipmap.avartar if the load fails.
        Glide.with(mContext).load(detail.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into(ivTeacherHead);
        tvTeacherName.setText(detail.getName());
        labelList = new ArrayList<>();
        // ToolUtils splits the single label string from getAnchorTypes into one entry per chip;
        // this result replaces the empty list above and is the list the adapter below is built on.
        labelList = ToolUtils.strSplitLabel(detail.getAnchorTypes());
        tvTeacherField.setText(detail.getCourseCategory());
        // The brief is treated as HTML and rendered into the WebView by HtmlExecutor.
        HtmlExecutor.showHtml(detail.getBrief(), webTeacherIntro);
        // Each label is bound into item_label with its text and the shape_blue_10dp background.
        labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        // A horizontal layout makes the chips one row that scrolls sideways instead of a vertical
        // list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacherLabel.setLayoutManager(manager);
        rvTeacherLabel.setAdapter(labelAdapter);


    }

    @Override
    public void doOperation(Context context) {

    }
}
