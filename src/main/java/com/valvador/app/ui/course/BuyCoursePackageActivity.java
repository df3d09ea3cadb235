/*
 * Shows a course package as a bottom sheet 90% of the screen tall, where the buyer picks courses
 * and adds them to the cart. getCourseDetail loads the package, marks every course as chosen and
 * calls initCalculatePrice. When singleSale is not "0", a row tap flips that course's choice and
 * recalculates. initCalculatePrice rebuilds the shared courseIds string and the total shown. The
 * done button then sends packageId and courseIds to the cart, opens the cart order screen and
 * closes this one.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.PackageDetail;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.order.CartOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.utils.DimenUtils;
import com.library.android.utils.ToolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买课程套餐
 */
public class BuyCoursePackageActivity extends BaseActivity {

    /**
     * Static field set by each successful load; initCalculatePrice reads its prices when every
     * course is chosen, so a load must finish before that branch runs.
     */
    public static PackageDetail detail;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_done)
    TextView tvDone;

    /**
     * Comes from the "course_id" extra and may be null if the extra is missing; onClick's
     * TextUtils.isEmpty check covers both null and "".
     */
    private String packageId = "";
    /**
     * "0" means the package is sold whole and row taps are ignored; any other value from the
     * server lets courses be toggled.
     */
    private String singleSale = "0";
    /**
     * Comma-terminated ids of chosen courses, for example "12,15,", rebuilt by initCalculatePrice;
     * left empty when all courses are chosen.
     */
    private String courseIds = "";
    private List<PackageDetail.CourseListBean> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private SpannableStringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_course_package;
    }

    @Override
    public void initView(View view) {
        initBarFitsSystemWindows(true);
        packageId = getIntent().getStringExtra("course_id");
        // Height is 90% of the screen, so a 2000 px screen gives an 1800 px window, and
        // Gravity.BOTTOM pins it to the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, new Double(DimenUtils.getScreenHeight(mContext) * 0.9).intValue());
        getWindow().setGravity(Gravity.BOTTOM);

        adapter = new BaseQuickAdapter<PackageDetail.CourseListBean, BaseViewHolder>(R.layout.item_course_name, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final PackageDetail.CourseListBean bean) {
                helper.setText(R.id.tv_key, " " + bean.getName() + " ");
                // Chosen rows get white text on the dark orange shape; unchosen rows get c6 text
                // on the ce shape.
                helper.setTextColor(R.id.tv_key, bean.isChoice() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c6));
                helper.setBackgroundRes(R.id.ll_title_layout, bean.isChoice() ? R.drawable.shape_dark_orange_15dp : R.drawable.shape_ce_15dp);
            }
        };
        rvPackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvPackage.setAdapter(adapter);

    }

    @Override
    public void doOperation(Context mContext) {
        getCourseDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (singleSale.equals("0")) {
                    return;
                }
                // Flipping the flag alone is not enough: the redraw shows the new state and the
                // recalculation keeps courseIds and the total in step with it.
                list.get(position).setChoice(!list.get(position).isChoice());
                adapter.notifyDataSetChanged();
                initCalculatePrice();
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_done:
                if (TextUtils.isEmpty(packageId)) {
                    toast("套餐信息有误！请稍后再试！");
                    return;
                }
                // All chosen buys the whole package with an empty id list; otherwise a non-empty
                // courseIds means at least one course is chosen. An empty list counts as all
                // chosen.
                if (groupAllChecked() || !TextUtils.isEmpty(courseIds)) {
                    courseAddCart();
                } else {
                    toast("请选择要购买的课程！");
                }
                break;
        }
    }

    /**
     * 套餐详情
     */
    public void getCourseDetail() {
        APIUtils2.getInstance().getPackageDetail(mContext, packageId, new RxObserver<PackageDetail>(mContext, true) {
            @Override
            public void onSuccess(PackageDetail o, String msg) {
                detail = o;
                singleSale = detail.getSingleSale();
                tvPackageName.setText(detail.getTitle());
                tvPackageName.setVisibility(View.VISIBLE);
                // The list field is replaced by the server's list, so the item click handler and
                // the price code work on the same list the adapter shows.
                list = detail.getCourseList();
                if (list.size() <= 0) {
                    mFooterView.isEmpty();
                } else {
                    mFooterView.isFinished();
                }
                // Every course starts chosen, so the first total shown is the package price.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoice(true);
                }
                adapter.setNewData(list);
                initCalculatePrice();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * 课程加入购物车
     */
    public void courseAddCart() {
        // Drops the trailing comma: "12,15," becomes "12,15"; an empty courseIds sends "".
        String courseIdsStr = "";
        if (courseIds.length() > 0) {
            courseIdsStr = courseIds.substring(0, courseIds.length() - 1);
        }
        APIUtils2.getInstance().courseAddCartV2(mContext, packageId, courseIdsStr, new RxObserver<Object>(mContext, true) {
            @Override
            public void onSuccess(Object o, String msg) {
                // On success the cart order screen opens and every open instance of this screen is
                // closed through AppManager.
                startActivity(CartOrderActivity.class);
                //结束购买页面
                AppManager.getInstance().finishActivity(BuyCoursePackageActivity.class);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }


    /**
     * Two paths set the total. With all courses chosen it uses the activity price when isActivity
     * is "1", and the package price otherwise. With some courses unchosen it sums the chosen
     * courses, and a free course counts as 0.01. Example: a 30.00 course and a free course chosen,
     * and a third course not chosen, give 30.00 + 0.01 = 30.01 and courseIds "a,b,". If no course
     * is chosen, the total is "0".
     */
    private void initCalculatePrice() {
        courseIds = "";
        String totalPrice = "0";
        if (groupAllChecked()) {
            totalPrice = detail.getIsActivity().equals("1") ? detail.getActivityPrice() : detail.getPrice();
        } else {
            for (PackageDetail.CourseListBean data : list) {
                if (data.isChoice()) {
                    totalPrice = ToolUtil.twoStringAdd(totalPrice, "1".equals(data.getIsFree()) ? "0.01" : data.getPrice());
                    courseIds += data.getId() + ",";
                }
            }
        }
        showTotalPrice(ToolUtil.formatDecimal(totalPrice));
    }

    /**
     * Returns false at the first unchosen course and true otherwise, including for an empty list.
     */
    private boolean groupAllChecked() {
        for (PackageDetail.CourseListBean data : list) {
            if (!data.isChoice()) {
                return false;
            }
        }
        return true;
    }

    private void showTotalPrice(String totalPrice) {
        builder = new SpannableStringBuilder("总计\t\t" + "¥" + totalPrice);
        // Both spans cover only the last totalPrice.length() characters. In "总计\t\t¥30.01" that is
        // the five characters of "30.01", so the label and "¥" keep the default style.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_orange)), builder.length() - totalPrice.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_24)), builder.length() - totalPrice.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(builder);
    }
}
