// Stand-in for AlphaTabs (not served here): only the members this app calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of AlphaTabView children; one is selected, and tapping a tab selects it and tells the listener. */
public class AlphaTabsIndicator extends LinearLayout {
    private final List<AlphaTabView> tabViews = new ArrayList<>();
    private OnTabChangedListner listener;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof AlphaTabView)) continue;
            final int index = tabViews.size();
            tabViews.add((AlphaTabView) child);
            child.setOnClickListener(v -> setTabCurrenItem(index));
        }
        if (!tabViews.isEmpty()) tabViews.get(0).setSelected(true);
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    public AlphaTabView getTabView(int tabNum) {
        return tabViews.get(tabNum);
    }

    public void setTabCurrenItem(int tabNum) {
        for (int i = 0; i < tabViews.size(); i++) tabViews.get(i).setSelected(i == tabNum);
        if (listener != null) listener.onTabSelected(tabNum);
    }
}
