/*
 * Wraps a list of ArticleResult items under the entities field.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class ArticleListResult {
    private List<ArticleResult> entities;

    public List<ArticleResult> getEntities() {
        return entities;
    }
}
