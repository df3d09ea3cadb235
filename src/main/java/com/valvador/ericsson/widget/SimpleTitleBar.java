/*
 * Compound title bar that inflates its own layout into itself, binds its title, right-title and
 * back views with ButterKnife, and shows text taken from XML attributes or from the setters.
 * Clicks on the back area and on the right title both reach onViewClicked, which routes them by
 * view id. A back click runs the stored back listener if one is set; otherwise it finishes the
 * Activity found from the construction context. A right-title click runs its listener only when
 * one is set. The listeners are kept in fields rather than attached to views, so they can be
 * replaced at any time before a click.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.utils.BaseUtils;

public class SimpleTitleBar extends LinearLayout {

    @BindView(R2.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R2.id.tv_bar_right_title)
    TextView tvRightTitle;
    @BindView(R2.id.ll_back)
    LinearLayout llBack;

    private String title;
    private String right_title;
    private View.OnClickListener backOnClickListener;
    private View.OnClickListener nextOnClickListener;

    private Context mContext;

    public SimpleTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children and returns this bar,
        // which ButterKnife then searches for the bound ids.
        View root = inflater.inflate(R.layout.layout_simple_title_bar, this);
        ButterKnife.bind(this, root);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleTitleBar);
            title = typedArray.getString(R.styleable.SimpleTitleBar_simple_title);
            right_title = typedArray.getString(R.styleable.SimpleTitleBar_simple_right_title);
            typedArray.recycle();
        }
        // This runs even without attrs, in which case both text views receive null, which a
        // TextView shows as empty text.
        tvTitle.setText(title);
        tvRightTitle.setText(right_title);
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setRightTitle(String right_title) {
        this.right_title = right_title;
        tvRightTitle.setText(right_title);
    }

    public void hideBack() {
        llBack.setVisibility(GONE);
    }

    /**
     * Overrides the View method: no listener is set on the bar itself, and the one given only
     * replaces the back action.
     */
    @Override
    public void setOnClickListener(View.OnClickListener backOnClickListener) {
        this.backOnClickListener = backOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener backOnClickListener, View.OnClickListener nextOnClickListener) {
        this.backOnClickListener = backOnClickListener;
        this.nextOnClickListener = nextOnClickListener;
    }

    public void setNextOnClickListener(View.OnClickListener nextOnClickListener) {
        this.nextOnClickListener = nextOnClickListener;
    }

    @OnClick({R2.id.ll_back, R2.id.tv_bar_right_title})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            if (backOnClickListener != null) {
                backOnClickListener.onClick(view);
            } else {
                try {
                    // Any exception thrown while finding or finishing the Activity is caught and
                    // printed, and the click then does nothing more.
                    BaseUtils.scanForActivity(mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (i == R.id.tv_bar_right_title) {
            // With no next listener set, a tap on the right title is ignored.
            if (nextOnClickListener != null) {
                nextOnClickListener.onClick(view);
            }
        }
    }
}
