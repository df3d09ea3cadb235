/*
 * Pairs the home screen's presenter requests with the view callbacks that receive their results,
 * such as getHomeBanner with bannerSuccess and appUpdateList with appUpdateListSuccess. The view
 * also declares error(String) and complete().
 */
package com.valvador.ericsson.mvp.home.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ArticleResult2;
import com.valvador.ericsson.entity.HomeBannerResult;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SubjectFilterResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.entity.UpdateAppResult;

import java.util.List;

public class HomeContract {
    public interface Presenter {
        void appUpdateList(String version);
        void getHomeBanner();
        void getSelectSubjectFilter();
        void getSubjectFilterList(String sortType, Integer certificateTypes, Integer offsetPage, int
                subjectLimit);
        /**
         * The View declares recommendSale too, taking a List of SubjectListResult, so a class
         * implementing both interfaces would hold two overloads of the same name.
         */
        void recommendSale(int count);
        void homeArticle();
    }

    public interface View extends IView {
        void appUpdateListSuccess(UpdateAppResult updateAppResult);
        void bannerSuccess(List<HomeBannerResult> homeBannerResultList);
        void selectSubjectFilterSuccess(SelectSubjectFilterResult selectSubjectFilterResult);
        void getSubjectFilterListSuccess(SubjectFilterResult subjectFilterResult);
        void recommendSale(List<SubjectListResult> beanList);
        void homeArticleSuccess(ArticleResult2 homeArticle);
        void error(String message);
        void complete();
    }
}
