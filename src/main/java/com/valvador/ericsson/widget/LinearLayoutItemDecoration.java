package com.valvador.ericsson.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px under every item of a vertical list but the last, through which the list's
 * background shows as a divider.
 */
public class LinearLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearLayoutItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? space : 0);
    }
}
