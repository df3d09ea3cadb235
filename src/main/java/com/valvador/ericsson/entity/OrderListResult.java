/*
 * Wraps a list of OrderResult items under the entities field.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class OrderListResult {
    private List<OrderResult> entities;

    public List<OrderResult> getEntities() {
        return entities;
    }
}
