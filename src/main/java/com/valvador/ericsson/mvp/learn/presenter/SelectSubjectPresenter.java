/*
 * Ties SelectSubjectActivity to the SimpleMvpPresenter base; it declares no methods of its own, so
 * any behaviour comes from that base class.
 */
package com.valvador.ericsson.mvp.learn.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.mvp.learn.activity.SelectSubjectActivity;
import com.valvador.ericsson.mvp.learn.contract.SelectSubjectContract;

public class SelectSubjectPresenter extends SimpleMvpPresenter<SelectSubjectActivity> implements SelectSubjectContract.Presenter {
}
