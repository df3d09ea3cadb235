/*
 * Collects search filters (title, unit name, province and a start and end date) and returns them
 * to the caller as intent extras with RESULT_OK. The province list is fetched once in doOperation,
 * saved through HawkUtils and shown in a ProvincePopup. Dates come from a DatePickView and are
 * kept both as millisecond times for comparison and as formatted strings for the result. Confirm
 * is refused when every filter is empty, or when a chosen end precedes the start.
 */
package com.valvador.app.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Province;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.ProvincePopup;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.datepick.DatePickView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinancialSearchActivity extends BaseActivity {

    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_unit_name)
    ClearEditText etUnitName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Starts empty in initView and is replaced by the server list. While it is empty, the region
     * popup is blocked.
     */
    private List<Province> provinceList;
    /**
     * Zero means no date has been chosen yet, and the comparisons below rely on that.
     */
    private long startTime = 0L, endTime = 0L;
    /**
     * Every filter starts as an empty string, so unset filters are still sent as empty extras.
     */
    private String title = "", unit = "", provinceCode = "", startDate = "", endDate = "";
    private ProvincePopup provincePopup;

    @Override
    public void initView(View view) {
        provinceList = new ArrayList<>();
    }

    @Override
    public void doOperation(Context context) {
        getProvince();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_confirm, R.id.tv_start_date, R.id.tv_region, R.id.tv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                title = etTitle.getText().toString().trim();
                unit = etUnitName.getText().toString().trim();
                // The single & evaluates all five checks but gives the same result as &&. The
                // search is refused only when all five filters are empty.
                if (TextUtils.isEmpty(title)&TextUtils.isEmpty(unit)&TextUtils.isEmpty(provinceCode)&TextUtils.isEmpty(startDate)&TextUtils.isEmpty(endDate)) {
                    toast("未选择搜索条件");
                    return;
                }
                // Needed because start can be picked after end. Example: end picked first at 1000
                // ms while startTime is 0 is accepted; then start set to 2000 makes startTime >
                // endTime, and this blocks confirm. With no end chosen, endTime is 0 and the check
                // is skipped.
                if (endTime != 0 && startTime > endTime) {
                    toast("结束时间小于开始时间");
                    return;
                }
                mIntent.putExtra("title",title);
                mIntent.putExtra("unit",unit);
                mIntent.putExtra("provinceCode",provinceCode);
                mIntent.putExtra("startDate",startDate);
                mIntent.putExtra("endDate",endDate);
                // The caller reads these five extras from the result intent.
                FinancialSearchActivity.this.setResult(RESULT_OK,mIntent);
                finish();
                break;
            case R.id.tv_start_date:
                selectDate("start");
                break;
            case R.id.tv_end_date:
                selectDate("end");
                break;
            case R.id.tv_region:
                // Also covers a province load that failed or returned nothing.
                if (provinceList.size() <= 0) {
                    toast("省份数据为空");
                    return;
                }
                selectProvince(provinceList);
                break;
        }
    }

    private void getProvince() {
        // Skips the request if the list is already filled.
        if (provinceList.size() > 0) return;
        APIUtils.getInstance().getProvince(mContext, new RxObserver<List<Province>>(mContext) {
            @Override
            public void onSuccess(List<Province> response, String message) {
                // A null response leaves the current empty list in place. Only a non-empty list is
                // saved through HawkUtils.
                if (response != null) provinceList = response;
                if (response != null && response.size() > 0) {
                    HawkUtils.saveProvince(response);
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void selectProvince(List<Province> provinceList) {
        provincePopup = new ProvincePopup(mContext, provinceList);
        provincePopup.showAsDropDown(tvRegion, 0, 0, 0);
        provincePopup.setCallbackListener(new ProvincePopup.CallbackListener() {
            @Override
            public void onItemClickListener(List<Province> provinceList, int position) {
                tvRegion.setText(provinceList.get(position).getName());
                // The chosen item's citycode, not its displayed name, is what goes into the
                // result.
                provinceCode = provinceList.get(position).getCitycode();
            }

            @Override
            public void onDismissListener() {

            }
        });
    }

    private void selectDate(String str) {
        // The picker is bounded by the two literal strings. The str argument decides which date
        // field the chosen date fills.
        new DatePickView(mContext, 2, "2000-01-01 00:00", "2100-12-31 23:59").setOnSureListener(new DatePickView.OnSureListener() {
            @Override
            public void onDoneListener(Date date) {
                if (str.equals("start")) {
                    startTime = date.getTime();
                    // The millisecond time is kept for comparisons, and the formatted text is what
                    // gets returned.
                    startDate = ToolUtil.millionToYMD(startTime);
                    tvStartDate.setText(startDate);
                } else if (str.equals("end")) {
                    long time = date.getTime();
                    // Example: with startTime 5000, a picked end of 3000 shows a toast and leaves
                    // endTime and endDate unchanged.
                    if(time<startTime){
                        toast("结束时间小于开始时间");
                        return;
                    }
                    endTime = time;
                    endDate = ToolUtil.millionToYMD(endTime);
                    tvEndDate.setText(endDate);
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_financial_search;
    }
}
