/*
 * A bottom sheet that lets the user pick a payment method. Each constructor inflates
 * layout_pay_type_select and binds views and click handlers with ButterKnife before the dialog is
 * shown. Tapping an option passes that row's tag, parsed as an int, to the listener and closes the
 * sheet, while the close icon dismisses it without a callback.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PayTypeSelectDialog extends BottomSheetDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_unionpay)
    LinearLayout llUnionpay;
    private Context mContext;

    public PayTypeSelectDialog(Context context) {
        super(context);
        initView(context);
    }

    public PayTypeSelectDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected PayTypeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pay_type_select, null);
        setContentView(view);
        // Binding happens after setContentView so the fields and @OnClick handler are wired to the
        // inflated view.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.ll_alipay, R.id.ll_wechat, R.id.ll_unionpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_alipay:
            case R.id.ll_wechat:
            case R.id.ll_unionpay:
                if (payTypeSelectListener != null) {
                    // The option's tag is turned into text and parsed, so a tag of "2" delivers
                    // payType(2); a row with no tag becomes "null" and makes parseInt throw
                    // NumberFormatException.
                    payTypeSelectListener.payType(Integer.parseInt(view.getTag() + ""));
                }
                // The sheet closes after any option tap, even when no listener is set.
                dismiss();
                break;
        }
    }

    /**
     * Stays null until setPayTypeSelectListener is called, and until then selections only dismiss
     * the dialog.
     */
    private PayTypeSelectListener payTypeSelectListener;

    public void setPayTypeSelectListener(PayTypeSelectListener payTypeSelectListener) {
        this.payTypeSelectListener = payTypeSelectListener;
    }

    public interface PayTypeSelectListener {
        void payType(int payType);
    }
}
