// Stand-in for BaseRecyclerViewAdapterHelper (not served here): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Watches taps on a RecyclerView of a BaseQuickAdapter and reports item or registered child-view taps. */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            // Only single taps are reported here, while the library's SimpleClickListener also
            // reports long presses on rows and on child views.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    onTap(ev.getX(), ev.getY());
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(float x, float y) {
        View itemView = recyclerView.findChildViewUnder(x, y);
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
        int position = viewHolder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (!(viewHolder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) return;
        Rect rect = new Rect();
        for (int id : ((BaseViewHolder) viewHolder).getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            if (child == null || !child.isShown()) continue;
            child.getDrawingRect(rect);
            recyclerView.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) x, (int) y)) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        onItemClick(adapter, itemView, position);
    }
}
