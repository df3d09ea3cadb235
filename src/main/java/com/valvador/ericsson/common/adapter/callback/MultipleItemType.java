/*
 * Maps an item and its position to the layout id for its row.
 */
package com.valvador.ericsson.common.adapter.callback;

public interface MultipleItemType<T> {
    int getLayoutId(T entity, int selectPosition);
}
