/*
 * Empty marker interface that presenters use as the bound for their model.
 */
package com.valvador.ericsson.common.mvp.model;

public interface IModel {
}
