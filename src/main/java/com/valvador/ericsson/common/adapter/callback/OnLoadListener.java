/*
 * Package-private callback with a single load-more hook.
 */
package com.valvador.ericsson.common.adapter.callback;

interface OnLoadListener {
    void onLoadMore();
}
