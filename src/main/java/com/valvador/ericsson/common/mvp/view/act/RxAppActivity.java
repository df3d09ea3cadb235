package com.valvador.ericsson.common.mvp.view.act;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * An activity that requests can be bound to, so they end with it.
 */
public abstract class RxAppActivity extends RxAppCompatActivity {
}
