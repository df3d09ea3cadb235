/*
 * Pairs articleList, which NewsListActivity calls with an article type's list URL and a page
 * number, with its articleListSuccess callback.
 */
package com.valvador.ericsson.mvp.home.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ArticleListResult;

public class NewsListContract {
    public interface Presenter {
        void articleList(String type, int pageNum);
    }

    public interface View extends IView {
        void articleListSuccess(ArticleListResult articleListResult);
    }
}
