/*
 * Builds a consent dialog that shows a notice naming the app and a line whose two phrases, the
 * service agreement and the privacy policy, are tappable links. The layout and all text are set up
 * in onCreate, so the views exist only once the dialog is first shown. Taps are routed outward:
 * the two links go to OnContentClickListener and the two buttons to OnOkClickListener, and none of
 * them dismisses the dialog here.
 */
package com.valvador.ericsson.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvador.ericsson.common.R;

public class PersonInfoDialog extends AlertDialog {
    private TextView tvProtocol, tvContent;
    private Button btnRefuse;
    private Button btnOk;
    private OnOkClickListener onOkClickListener;
    private OnContentClickListener onContentClickListener;
    private Activity activity;

    public PersonInfoDialog(@NonNull Context context, @NonNull Activity activity) {
        super(context, R.style.TransparentDialog);
        this.activity = activity;
    }

    /**
     * Receives the accept and refuse buttons; it must be set before either button is tapped, since
     * their handlers call it without a null check.
     */
    public interface OnOkClickListener {
        void onOkClick();

        void onRefuseClick();
    }

    /**
     * Receives taps on the service agreement and privacy policy phrases; when no listener is set,
     * those taps do nothing.
     */
    public interface OnContentClickListener {
        void onUserAgreement();

        void onPrivacyAgreement();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_info);
        btnOk = findViewById(R.id.btn_i_know);
        btnRefuse = findViewById(R.id.btn_refuse);
        tvContent = findViewById(R.id.tv_content);
        tvProtocol = findViewById(R.id.tv_protocol);

        String string = "感谢您信任并使用" + getContext().getResources().getString(R.string.app_name) + "！" +
                "我们非常重视您的个人信息和隐私保护, 以便我们收集、使用、共享、储存信息情况" +
                "及对信息的保护措施,您可查看完整版服务协议和隐私政策。";
        tvContent.setText(string);

        // Each link covers the four characters of its phrase as found by indexOf: in this
        // 15-character string the service agreement phrase spans indexes 6 to 10 and the privacy
        // policy phrase 11 to 15, end exclusive. If the sentence is changed so a phrase is no
        // longer present, indexOf returns -1 and setSpan throws.
        SpannableString spannableString = new SpannableString("请阅读并同意服务协议和隐私政策");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onContentClickListener != null) {
                    onContentClickListener.onUserAgreement();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the primary colour in place of the default link colour.
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                //为false 为去除超链接的下划线 默认为true
                ds.setUnderlineText(false);
            }
        }, spannableString.toString().indexOf("服务协议"), spannableString.toString().indexOf("服务协议") + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onContentClickListener != null) {
                    onContentClickListener.onPrivacyAgreement();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                //为false 为去除超链接的下划线 默认为true
                ds.setUnderlineText(false);
            }
        }, spannableString.toString().indexOf("隐私政策"), spannableString.toString().indexOf("隐私政策") + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // is drawn but clicks on the phrases are ignored.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        tvProtocol.setText(spannableString);

        initListener();
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    private void initListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onOkClick();
            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onRefuseClick();
            }
        });
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }
}
