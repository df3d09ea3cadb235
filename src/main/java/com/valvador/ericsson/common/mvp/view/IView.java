package com.valvador.ericsson.common.mvp.view;

/**
 * What every screen a presenter drives can do: be told that a request failed.
 */
public interface IView {
    void failure(String msg);
}
