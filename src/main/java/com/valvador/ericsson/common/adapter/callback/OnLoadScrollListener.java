/*
 * Asks for the next page when a list with a linear layout manager stops scrolling at its end; the
 * subclass supplies onLoadMore.
 */
package com.valvador.ericsson.common.adapter.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list comes to rest with its last item shown.
 */
public abstract class OnLoadScrollListener extends RecyclerView.OnScrollListener implements OnLoadListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            // findLastVisibleItemPosition returns -1 on an empty list, which the first check rules
            // out. Every stop at the end calls onLoadMore again, so implementations need their own
            // guard against loading twice.
            if (last >= 0 && last == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }
}
