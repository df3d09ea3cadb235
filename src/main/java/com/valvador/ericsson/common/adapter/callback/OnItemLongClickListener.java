/*
 * Callback for a long press on a row; the return value reports whether it was consumed.
 */
package com.valvador.ericsson.common.adapter.callback;

import android.view.View;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View view, T data, int position);
}
