/*
 * Shows the user's question-bank memberships from the server above a fixed list of three member
 * benefits, with a button that opens the purchase screen. initView sets up both lists. doOperation
 * then calls getMyMember, whose callback replaces the membership list and sets the footer to an
 * empty or finished state. The benefits list is built locally and is not fetched from the server.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.MyMember;
import com.valvador.app.data.APIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习会员
 *
 */
public class LearnMemberActivity extends BaseActivity {
    @BindView(R.id.rv_member_package)
    RecyclerView rvMemberPackage;
    @BindView(R.id.rv_member_benefits)
    RecyclerView rvMemberBenefits;
    @BindView(R.id.tv_continue_buying)
    TextView tvContinueBuying;

    private List<MyMember> mMemberList;
    private BaseQuickAdapter mMemberAdapter;
    private List<MenuItem> benefitsList;
    private BaseQuickAdapter benefitsAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_learn_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        mMemberList = new ArrayList<>();
        mMemberAdapter = new BaseQuickAdapter<MyMember, BaseViewHolder>(R.layout.item_learn_member, mMemberList) {
            @Override
            protected void convert(BaseViewHolder holder, MyMember item) {
                // The title is the number of months followed by a fixed label, so an expires value
                // of 12 gives "12个月题库会员". The date line joins the buy time and the expire time.
                holder.setText(R.id.tv_title, item.getExpires() + "个月题库会员");
                holder.setText(R.id.tv_course, item.getCourseCategory());
                holder.setText(R.id.tv_date, "时间\t\t" + item.getFmtBuyTime() + "至" + item.getFmtExpireTime());
            }
        };
        rvMemberPackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMemberPackage.setAdapter(mMemberAdapter);
        // mFooterView comes from the base class and shows this list's empty, finished and error
        // states in place of a MultiStatusView.
        mMemberAdapter.addFooterView(mFooterView);

        benefitsList = new ArrayList<>();
        // Each icon is given as a mipmap resource id, which convert later loads through Glide.
        benefitsList.add(new MenuItem(R.mipmap.ic_zjst, "章节试题 更多练习", "限单一科目"));
        benefitsList.add(new MenuItem(R.mipmap.ic_kqyt, "考试押题2套", "提前开放试题权限"));
        benefitsList.add(new MenuItem(R.mipmap.ic_sjxz, "试卷下载", "免积分下载"));
        benefitsAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_member_benefits, benefitsList) {
            @Override
            protected void convert(BaseViewHolder holder, MenuItem item) {
                // getImgS is passed as an Integer so Glide treats it as a drawable resource id. If
                // loading fails, the blue color is shown instead.
                Glide.with(mContext)
                        .load(Integer.valueOf(item.getImgS()))
                        .apply(new RequestOptions()
                                .error(R.color.blue))
                        .into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_desc, item.getContent());

            }
        };
        rvMemberBenefits.setLayoutManager(new LinearLayoutManager(mContext));
        rvMemberBenefits.setAdapter(benefitsAdapter);
    }

    @Override
    public void doOperation(Context mContext) {
        getMyMember();
    }

    @OnClick(R.id.tv_continue_buying)
    public void onViewClicked() {
        startActivity(BuyLearnMemberActivity.class);
    }

    private void getMyMember() {
        APIUtils.getInstance().getMyMember(mContext, new RxObserver<List<MyMember>>(mContext) {

            @Override
            public void onSuccess(List<MyMember> data, String message) {
                // An empty response shows a no-membership message in the footer, and any other
                // response marks the footer as finished. The adapter data is replaced in both
                // cases, so an empty response also clears any earlier rows.
                if (data.size() <= 0) {
                    mFooterView.isEmpty("暂无题库会员");
                } else {
                    mFooterView.isFinished();
                }
                mMemberAdapter.setNewData(data);
            }

            @Override
            public void onError(String code, String message) {
                // Errors are reported through the footer view, not a full-screen status view.
                showError(code, message, mFooterView);
            }
        });
    }
}
