package com.valvador.ericsson.common.mvp.view.frg;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * A fragment that requests can be bound to, so they end with it.
 */
public abstract class RxAppFragment extends RxFragment {
}
