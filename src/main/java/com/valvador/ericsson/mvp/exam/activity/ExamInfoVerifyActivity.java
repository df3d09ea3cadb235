/*
 * Runs a two-step identity check before an online exam. On start the presenter fetches the
 * profile, which showUserInfo caches in user and copies into the form rows. In step 1 only the
 * ID-card entry row is shown, and Next compares the typed value with the cached ID number. In step
 * 2 the profile rows are shown, each is checked for emptiness, and the edited values go to the
 * presenter. On a successful save the activity forwards its own launch extras to
 * OnlineExamSystemActivity and closes; the step field, shared by onViewClicked and verify, selects
 * which branch and rows apply.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.BottomSheetListDialog;
import com.valvador.ericsson.common.dialog.SexChooseDialog;
import com.valvador.ericsson.entity.AddressSelectorResult;
import com.valvador.ericsson.entity.ExamInfoEntity;
import com.valvador.ericsson.mvp.exam.contract.ExamInfoVerifyContract;
import com.valvador.ericsson.mvp.exam.presenter.ExamInfoVerifyPresenter;
import com.valvador.ericsson.mvp.main.activity.AddressSelectorActivity;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class ExamInfoVerifyActivity extends SimpleMvpActivity<ExamInfoVerifyPresenter> implements ExamInfoVerifyContract.View {

    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.fiv_id_card1)
    FormItemView fivIdCard1;
    @BindView(R.id.rl_id_card_root_view)
    RelativeLayout rlIdCardRootView;
    @BindView(R.id.fiv_name)
    FormItemView fivName;
    @BindView(R.id.fiv_sex)
    FormItemView fivSex;
    @BindView(R.id.fiv_age)
    FormItemView fivAge;
    @BindView(R.id.fiv_id_card2)
    FormItemView fivIdCard2;
    @BindView(R.id.fiv_phone)
    FormItemView fivPhone;
    @BindView(R.id.fiv_certificate_type)
    FormItemView fivCertificateType;
    @BindView(R.id.fiv_certificate_number)
    FormItemView fivCertificateNumber;
    @BindView(R.id.fiv_position)
    FormItemView fivPosition;
    @BindView(R.id.ll_info_root_view)
    LinearLayout llInfoRootView;
    @BindView(R.id.btn_next)
    SimpleButton btnNext;
    /**
     * Current stage of the form: 1 while the ID-card row is shown, 2 once the typed ID matched; it
     * only ever moves from 1 to 2, in onViewClicked.
     */
    private int step = 1;
    /**
     * Profile from the last getUserInfoSuccess; while it is null, step 1 answers every entered ID
     * with the no-record toast.
     */
    private User user;
    /**
     * Region picked in AddressSelectorActivity; it stays null unless a pick returned OK, and then
     * the save sends null for the region.
     */
    private AddressSelectorResult area;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exam_info_verify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        simpleTitleBar.setTitle("身份验证");
    }

    @Override
    public void initData() {
        super.initData();
        // The fetch starts here so the cached user can exist before the first Next press; until it
        // arrives, step 1 cannot pass.
        mPresenter.getUserInfo();
    }

    @Override
    public ExamInfoVerifyPresenter createPresenter() {
        return new ExamInfoVerifyPresenter();
    }

    @Override
    public void getUserInfoSuccess(User user) {
        showUserInfo(user);
    }

    @Override
    public void setUserInfoSuccess(User user) {
        // Clears the loading indicator shown by the step-2 branch of onViewClicked before leaving.
        dismissLoading();
        // Hands on this activity's own extras, so the exam info given to toThisActivity reaches
        // the exam screen.
        startActivity(OnlineExamSystemActivity.class, getIntent().getExtras());
        mAty.finish();
    }

    private void showUserInfo(User user) {
        this.user = user;
        fivName.setRightText(user.getName());
        // With no stored sex, element 0 of the array derived from the ID number is shown instead.
        if (user.getSex() == null) {
            fivSex.setRightText(BaseUtils.getBirthAndSexByIdNo(user.getIdcard())[0]);
        } else {
            // Stored code "0" shows male and any other value shows female, the mirror of the
            // mapping used when saving in step 2.
            fivSex.setRightText(user.getSex().equals("0") ? "男" : "女");
        }
        fivAge.setRightText(user.getAge() + "");
        fivIdCard2.setRightText(user.getIdcard() + "");
        // When the profile has no phone, the phone row keeps whatever text it already had.
        if (!TextUtils.isEmpty(user.getPhone()))
            fivPhone.setRightText(user.getPhone() + "");
        fivCertificateType.setRightText(user.getCztype() != null ? user.getCztype() + "" : "");
        fivCertificateNumber.setRightText(user.getZsnum() != null ? user.getZsnum() + "" : "");
        // The stored address separates its parts with commas, and they are shown with spaces, e.g.
        // "A,B,C" becomes "A B C"; with no address a single space is set.
        if (user.getAddressName() != null) {
            fivPosition.setRightText(user.getAddressName().replaceAll(",", " "));
        } else {
            fivPosition.setRightText(" ");
        }
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @OnClick({R.id.fiv_sex, R.id.fiv_certificate_type, R.id.fiv_position, R.id.btn_next})
    public void onViewClicked(View view) {
        // Dispatches clicks from the four views listed in the annotation; the Next button then
        // branches again on step.
        switch (view.getId()) {
            case R.id.fiv_sex:
                onChooseSexDialog();
                break;
            case R.id.fiv_certificate_type:
                onChooseDialog();
                break;
            case R.id.fiv_position:
                // Request code 1001 is the one onActivityResult matches to read the chosen area.
                startActivityForResult(AddressSelectorActivity.class, 1001);
                break;
            case R.id.btn_next:
                switch (step) {
                    case 1:
                        // Step 1 needs the typed ID to equal the cached ID number exactly, by
                        // string equality. On a match the ID row is hidden and the profile rows
                        // are shown; otherwise the no-record toast appears and step stays 1.
                        if (verify()) {
                            if (user != null && !TextUtils.isEmpty(user.getIdcard())) {
                                if (fivIdCard1.getRightText().equals(user.getIdcard())) {
                                    step++;
                                    rlIdCardRootView.setVisibility(View.GONE);
                                    llInfoRootView.setVisibility(View.VISIBLE);
                                } else {
                                    toast("无该身份证记录！");
                                }
                            } else {
                                toast("无该身份证记录！");
                            }
                        }
                        break;
                    case 2:
                        // Step 2 runs only after every profile row passes the empty check. A
                        // loading indicator is shown, and the region is sent as the area's tree
                        // path, a comma and its id, or null when nothing was picked. The outcome
                        // arrives in setUserInfoSuccess or failure.
                        if (verify()) {
                            showLoading();
                            // sex is sent as "0" for male and "1" for female
                            mPresenter.setUserInfo(
                                    fivPhone.getRightText(),
                                    area != null ? area.getTreePath() + "," + area.getId() : null,
                                    fivName.getRightText(),
                                    null,
                                    Integer.valueOf(fivAge.getRightText()),
                                    fivSex.getRightText().equals("男") ? "0" : "1",
                                    fivIdCard2.getRightText(),
                                    fivCertificateType.getRightText(),
                                    fivCertificateNumber.getRightText(), null);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Returns false as soon as a row of the current step fails its empty check; a step other than
     * 1 or 2 passes with nothing checked.
     */
    private boolean verify() {
        switch (step) {
            case 1:
                if (!showPrompt(new FormItemView[]{fivIdCard1})) {
                    return false;
                }
                break;
            case 2:
                if (!showPrompt(new FormItemView[]{fivName, fivSex, fivAge, fivIdCard2, fivPhone, fivCertificateType, fivCertificateNumber, fivPosition})) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Stops at the first row whose rightTextEmptyPrompt returns true, so later rows go unchecked;
     * an empty array passes.
     */
    private boolean showPrompt(FormItemView[] formItemViews) {
        for (FormItemView fiv : formItemViews) {
            if (fiv.rightTextEmptyPrompt()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offers three fixed certificate levels in a bottom sheet; tapping one writes its text into
     * the certificate type row and closes the sheet.
     */
    public void onChooseDialog() {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(mAty);
        dialog.setItem("初级会计", "中级会计", "高级会计");
        dialog.setItemClickListener((v, item, position) -> {
            fivCertificateType.setRightText(item.toString());
            dialog.dismiss();
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    /**
     * A choice of 0 writes the male label and any other value the female label, which step 2 turns
     * back into "0" or "1".
     */
    public void onChooseSexDialog() {
        final SexChooseDialog sexChooseDialog = new SexChooseDialog(mAty);

        sexChooseDialog.setOnSexChooseListener(
                new SexChooseDialog.OnSexChooseListener() {
                    @Override
                    public void onChoose(SexChooseDialog dialog, int sex) {
                        fivSex.setRightText(sex == 0 ? "男" : "女");
                        sexChooseDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SexChooseDialog dialog) {
                        dialog.dismiss();
                    }
                });
        if (sexChooseDialog.isShowing()) {
            sexChooseDialog.dismiss();
        } else {
            sexChooseDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 replaces area, so a cancelled pick keeps the earlier
        // area and row text.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // The picker returns its result as a Serializable extra under the key "area".
                area = (AddressSelectorResult) data.getExtras().getSerializable("area");
                fivPosition.setRightText(area.getFullAddress());
            }
        }
    }

    /**
     * Entry point: the exam info is stored under "exam_info" and later forwarded unchanged by
     * setUserInfoSuccess.
     */
    public static void toThisActivity(Activity activity, ExamInfoEntity examInfo) {
        Intent intent = new Intent(activity, ExamInfoVerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("exam_info", examInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
