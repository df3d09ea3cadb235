/*
 * Lets the user fill in a recipient name, phone, region and detailed address, then saves them as a
 * new address or as an edit of an existing one. The mode comes from the "intent_type" extra, and
 * in edit mode the form is prefilled from the Address in "address_info". The first tap on the
 * region field parses the bundled address.txt asset on a background task, then opens a
 * CityPickerDialog; the pick fills the region text and adCode. Submit requires all four fields to
 * be non-empty, calls APIUtils2, and closes the screen when the call succeeds.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Address;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.widget.area.CityPickerDialog;
import com.valvador.app.widget.area.address.City;
import com.valvador.app.widget.area.address.County;
import com.valvador.app.widget.area.address.Province;
import com.google.gson.Gson;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.Toolbar;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 添加、编辑地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    ClearEditText etAddress;

    /**
     * Holds "add" or "edit". Any other value leaves the default title, and submit then passes
     * validation but sends nothing.
     */
    private String intentType = "";
    /**
     * Only read in edit mode, where its id identifies the record to update.
     */
    private Address address;

    /**
     * Filled in place by InitAreaTask. A non-empty list means parsing already ran, so later taps
     * open the picker without reading the asset again.
     */
    private List<Province> provinceList;
    /**
     * Area id sent with add or edit. It stays "" until the picker reports an id, and the edit-mode
     * prefill does not set it.
     */
    private String adCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(View view) {
        intentType = getIntent().getStringExtra("intent_type");
        address = (Address) getIntent().getSerializableExtra("address_info");
        switch (intentType) {
            case "add":
                toolbar.setTitle("添加地址");
                break;
            case "edit":
                toolbar.setTitle("编辑地址");
                // tvArea gets the stored region label, which is the same string submit sends back
                // as the address text.
                etName.setText(address.getLinkName());
                etPhone.setText(address.getLinkPhone());
                tvArea.setText(address.getAddress());
                etAddress.setText(address.getAddressDetail());
                break;
        }
        provinceList = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_address;
    }

    @OnClick({R.id.tv_area, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                if (provinceList.size() > 0) {
                    showAddressDialog();
                } else {
                    // The integer argument is ignored by doInBackground. onPostExecute opens the
                    // picker once loading finishes.
                    new InitAreaTask(AddAddressActivity.this).execute(0);
                }
                break;
            case R.id.tv_submit:
                // Checks run in form order, and the first empty field stops submission with its
                // own toast. In edit mode the prefilled region already satisfies the area check.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    toast("请输入收件人");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    toast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    toast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    toast("请输入详细地址");
                    return;
                }
                switch (intentType) {
                    case "add":
                        addAddress();
                        break;
                    case "edit":
                        editAddress();
                        break;
                }
                break;
        }
    }

    @Override
    public void doOperation(Context mContext) {

    }

    private void showAddressDialog() {
        new CityPickerDialog(mContext, provinceList, null, null, null, new CityPickerDialog.onCityPickedListener() {

            @Override
            public void onPicked(Province selectProvince, City selectCity, County selectCounty) {
                // Names are joined with no separator, and a missing level adds nothing. For
                // example, province "P", city "C" and county "D" give the label "PCD".
                StringBuilder builder = new StringBuilder();
                builder.append(selectProvince != null ? selectProvince.getAreaName() : "");
                builder.append(selectCity != null ? selectCity.getAreaName() : "");
                builder.append(selectCounty != null ? selectCounty.getAreaName() : "");
                // Use the most specific area id that is present
                if (selectCounty.getAreaId() == null || selectCounty.getAreaId().equals("")) {
                    // For example, if the county id is "" and the city id is "110100", adCode
                    // becomes "110100".
                    if (selectCity.getAreaId() == null || selectCity.getAreaId().equals("")) {
                        if (selectProvince.getAreaId() != null && !selectProvince.getAreaId().equals("")) {
                            // If all three ids are empty, adCode keeps the value from any earlier
                            // pick.
                            adCode = selectProvince.getAreaId();
                        }
                    } else {
                        adCode = selectCity.getAreaId();
                    }
                } else {
                    adCode = selectCounty.getAreaId();
                }
                tvArea.setText(builder.toString());
            }
        }).show();
    }

    /**
     * Sends name, phone, adCode, the region label and the detail text. On success it shows the
     * server message and finishes; the address list reloads in its own onResume.
     */
    public void addAddress() {
        APIUtils2.getInstance().addAddress(mContext,
                etName.getText().toString(),
                etPhone.getText().toString(),
                adCode,
                tvArea.getText().toString(),
                etAddress.getText().toString(),
                new RxObserver<EmptyData>(mContext, true) {
                    @Override
                    public void onSuccess(EmptyData data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    public void editAddress() {
        // Same fields as addAddress, plus the id of the Address passed in from the list screen.
        APIUtils2.getInstance().editAddress(mContext, address.getId(),
                etName.getText().toString(),
                etPhone.getText().toString(),
                adCode,
                tvArea.getText().toString(),
                etAddress.getText().toString(),
                new RxObserver<EmptyData>(mContext, true) {
                    @Override
                    public void onSuccess(EmptyData data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    /**
     * Runs doInBackground off the main thread and appends directly to the outer provinceList. Pre
     * and post steps run on the main thread and show and hide the loading indicator.
     */
    private class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {
        Context mContext;

        public InitAreaTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            hideLoading();
            // Success is judged by list size, not by the Boolean result. A file that opens but
            // yields no provinces also shows the failure toast.
            if (provinceList.size() > 0) {
                showAddressDialog();
            } else {
                toast("数据初始化失败");
            }
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // 解析地区数据
            InputStream inputStream = null;
            try {
                inputStream = mContext.getResources().getAssets().
                        open("address.txt");
                // Sizes the buffer from available() and fills it with a single read before
                // decoding it as UTF-8.
                byte[] buff = new byte[inputStream.available()];
                inputStream.read(buff);
                String json = EncodingUtils.getString(buff, "UTF-8");
                // The asset must be a JSON array with one province object per element.
                JSONArray jsonArray = new JSONArray(json);
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Province province;
                    try {
                        // Each element is turned back into a JSON string and mapped by Gson to
                        // Province. An element that fails to map is skipped, so the rest still
                        // load.
                        province = gson.fromJson(jsonArray.getString(i), Province.class);
                        provinceList.add(province);
                    } catch (Exception e) {
                    }
                }
                return true;
            } catch (Exception e) {
                // Any failure to open, read or parse the array ends loading. Provinces added
                // before the failure stay in the list.
                return false;
            } finally {
                // The stream is closed on every path, and errors from close are ignored.
                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
            }
        }
    }

}
