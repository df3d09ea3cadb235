/*
 * Callback that asks an implementer to show the view for an integer status.
 */
package com.valvador.ericsson.listener;

public interface MessageListener {
    void showView(int status);
}
