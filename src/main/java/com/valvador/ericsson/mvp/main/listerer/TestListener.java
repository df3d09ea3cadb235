/*
 * Declares two parameterless callbacks, showCount and removeCount, for an implementer to supply.
 */
package com.valvador.ericsson.mvp.main.listerer;

public interface TestListener {
    void showCount();

    void removeCount();
}
