/*
 * Callback for a tap on a row, with its item and position.
 */
package com.valvador.ericsson.common.adapter.callback;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
