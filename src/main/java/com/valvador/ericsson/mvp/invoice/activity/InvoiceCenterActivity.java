/*
 * Shows invoices in five tabbed pages, each an InvoiceFragment created with the argument "0" to
 * "4" inside a NoScrollViewPager. A tab click turns the tab's tag into the page index, copies the
 * tag into the static status, restyles the tabs, moves the pager and posts "update" on the default
 * EventBus. The apply button opens ApplyInvoiceActivity. Every activity result is passed on to all
 * five fragments.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SimpleFragmentPagerAdapter;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.mvp.invoice.fragment.InvoiceFragment;
import com.library.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceCenterActivity extends BaseActivity {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_not_invoice)
    TextView tvNotInvoice;
    @BindView(R.id.tv_invoicing)
    TextView tvInvoicing;
    @BindView(R.id.tv_invoiced)
    TextView tvInvoiced;
    @BindView(R.id.tv_dismissed)
    TextView tvDismissed;

    @BindView(R.id.v_all_instruct)
    View vAllInstruct;
    @BindView(R.id.v_not_invoice_instruct)
    View vNotInvoiceInstruct;
    @BindView(R.id.v_invoicing_instruct)
    View vInvoicingInstruct;
    @BindView(R.id.v_invoiced_instruct)
    View vInvoicedInstruct;
    @BindView(R.id.v_dismissed_instruct)
    View vDismissedInstruct;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Parallel to textViews: position i in both arrays, and in fragments, is the same tab, so the
     * three must keep the same order.
     */
    View[] instructViews;
    TextView[] textViews;
    private List<InvoiceFragment> fragments;

    /**
     * Because it is static, it is not reset when a new instance starts with index 0; it holds the
     * last clicked tag from any instance.
     */
    public static String status = "0";
    /**
     * Selected page, 0 to 4. It is an index into textViews, instructViews and fragments alike.
     */
    private int index = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_invoice_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The order here fixes which tab index i styles: 0 is tvAll and 4 is tvDismissed, matching
        // the fragment created with "0" to "4" below.
        textViews = new TextView[]{tvAll, tvNotInvoice, tvInvoicing, tvInvoiced, tvDismissed};
        instructViews = new View[]{vAllInstruct, vNotInvoiceInstruct, vInvoicingInstruct, vInvoicedInstruct, vDismissedInstruct};
        fragments = new ArrayList<>();
        // A fragment's position in this list equals the number in its argument, so page 3 is the
        // fragment created with "3".
        fragments.add(InvoiceFragment.newInstance("0"));
        fragments.add(InvoiceFragment.newInstance("1"));
        fragments.add(InvoiceFragment.newInstance("2"));
        fragments.add(InvoiceFragment.newInstance("3"));
        fragments.add(InvoiceFragment.newInstance("4"));
        SimpleFragmentPagerAdapter myFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myFragmentPagerAdapter);

        // Styles tab 0 as selected on first show, and posts "update" once before any click.
        instructSwitch();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Selects the page again with the current index, 0 unless a click has already run.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through the generated
        // InvoiceCenterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_all, R.id.tv_not_invoice, R.id.tv_invoicing, R.id.tv_invoiced, R.id.tv_dismissed, R.id.tv_apply_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All five tabs share one path. A tab with no tag gives the string "null", and a tag
            // that is not an integer also makes parseInt throw NumberFormatException.
            case R.id.tv_all:
            case R.id.tv_not_invoice:
            case R.id.tv_invoicing:
            case R.id.tv_invoiced:
            case R.id.tv_dismissed:
                // Each tab's tag holds its page index
                index = Integer.parseInt(view.getTag() + "");
                // Static, so it can be read without a reference to this activity. It keeps the
                // last clicked tag until the next click; set before the "update" that reads it.
                status = (String) view.getTag();
                instructSwitch();
                break;
            case R.id.tv_apply_invoice:
                // startActivity(Class) is the BaseActivity helper. No result is awaited here, so a
                // result reaches onActivityResult only if another caller asks for one.
                startActivity(ApplyInvoiceActivity.class);
                break;
        }
    }

    /**
     * Example: with index 2, tvInvoicing becomes bold and black and its indicator shows. The other
     * four become regular, grey and GONE, and the pager goes to page 2.
     */
    private void instructSwitch() {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(index == i ? ContextCompat.getColor(this, R.color.black) : ContextCompat.getColor(this, R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }

        viewPager.setCurrentItem(index);
        // The event is only the String "update", with no index. It is posted even when the clicked
        // tab was already selected.
        EventBus.getDefault().post("update");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to all five fragments, not only the visible one, so each fragment must
        // ignore request codes it did not start.
        for (InvoiceFragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
