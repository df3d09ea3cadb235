/*
 * Drives the home tab through HomePresenter: initData fires four requests (banner, articles,
 * recommendSale(1) and the subject filter), and each reply arrives in its own HomeContract.View
 * callback that fills one part of the screen. The filter reply chains a fifth request for the
 * trial-lesson list using the first year it returns. Pull to refresh reruns initData; complete()
 * and failure() end the refresh spinner, while error() only shows a toast. The app-update check is
 * sent from initView and opens a download dialog when BaseUtils.compareVersion returns 1 for the
 * server version against the installed version name.
 */
package com.valvador.ericsson.mvp.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.NewsScrollAdapter;
import com.valvador.ericsson.adapter.SubjectAdapter;
import com.valvador.ericsson.app.ArticleType;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.entity.ArticleResult2;
import com.valvador.ericsson.entity.HomeBannerResult;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SubjectFilterResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.entity.UpdateAppResult;
import com.valvador.ericsson.mvp.home.activity.NewsListActivity;
import com.valvador.ericsson.mvp.home.contract.HomeContract;
import com.valvador.ericsson.mvp.home.presenter.HomePresenter;
import com.valvador.ericsson.mvp.main.activity.DetailActivity;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.valvador.ericsson.mvp.main.fragment.UpdateAppDialogFragment;
import com.valvador.ericsson.mvp.mine.activity.CertificateActivity;
import com.valvador.ericsson.mvp.mine.activity.HelpCenterActivity;
import com.valvador.ericsson.mvp.subject.activity.BuySubjectActivity;
import com.valvador.ericsson.common.utils.BaseUtils;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.valvador.ericsson.widget.VerticalScrollLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The section's home tab: banner, news ticker, the article kinds, two recommended packages and the
 * free trial lessons. Pull to refresh reloads all of it.
 */
public class HomeFragment extends SimpleMvpFragment<HomePresenter> implements HomeContract.View {

    /**
     * ButterKnife assigns these from the layout given by getLayoutResId; each id must exist in
     * that layout, and the fields are usable only once binding has run.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_subject_recycler_view)
    RecyclerView rvSubjectRecyclerView;
    @BindView(R.id.tv_news_title_one)
    TextView tvNewsTitleOne;
    @BindView(R.id.tv_news_title_date)
    TextView tvNewsTitleDate;
    @BindView(R.id.tv_news_title_two)
    TextView tvNewsTitleTwo;
    @BindView(R.id.tv_news_title_two_date)
    TextView tvNewsTitleTwoDate;
    @BindView(R.id.iv_package_one)
    ImageView ivPackageOne;
    @BindView(R.id.iv_package_two)
    ImageView ivPackageTwo;
    @BindView(R.id.tv_package_one_title)
    TextView tvPackageOneTitle;
    @BindView(R.id.tv_package_one_price)
    TextView tvPackageOnePrice;
    @BindView(R.id.tv_package_two_title)
    TextView tvPackageTwoTitle;
    @BindView(R.id.tv_package_two_price)
    TextView tvPackageTwoPrice;
    @BindView(R.id.banner1)
    BannerLayout blBannerLayout;
    @BindView(R.id.news_scroll_layout)
    VerticalScrollLayout newsScrollLayout;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    /**
     * Both adapters are created in initView and afterwards only refilled by the success callbacks,
     * so those callbacks rely on initView having run first.
     */
    private SubjectAdapter subjectAdapter;
    private NewsScrollAdapter newsScrollAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ericsson_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Starts empty; rows arrive later through getSubjectFilterListSuccess, which replaces them
        // via setData.
        subjectAdapter = new SubjectAdapter(mAty, new ArrayList<>(), R.layout.item_subject);
        rvSubjectRecyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        rvSubjectRecyclerView.addItemDecoration(new LinearLayoutItemDecoration(2));
        rvSubjectRecyclerView.setAdapter(subjectAdapter);
        newsScrollAdapter = new NewsScrollAdapter(mAty);
        newsScrollLayout.setAdapter(newsScrollAdapter);
        // Only pull to refresh is enabled; the trial list is always fetched as page 1, so there is
        // nothing further to load.
        smartRefreshLayout.setEnableLoadMore(false);
        // Once per view, not on every refresh.
        mPresenter.appUpdateList(BaseUtils.getVerName(mAty));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The listener reruns initData, so a refresh re-requests everything initData asks for; the
        // spinner is ended only by complete() or failure().
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    public void initData() {
        super.initData();
        // Each callback touches only its own views, so no reply depends on another, except the
        // trial list, which is requested from selectSubjectFilterSuccess.
        mPresenter.getHomeBanner();
        mPresenter.homeArticle();
        mPresenter.recommendSale(1);
        mPresenter.getSelectSubjectFilter();
    }

    @Override
    public void fetchData() {

    }

    @OnClick({R.id.ll_exam, R.id.ll_finance, R.id.ll_news, R.id.ll_notice, R.id.rl_position, R.id.rl_problem,
            R.id.rl_customer_service, R.id.tv_look_more_package})
    public void onViewClicked(View view) {
        // Four ids open the same list screen and differ only in the ArticleType passed; the rest
        // open other screens or act on the host activity.
        switch (view.getId()) {
            case R.id.ll_exam:
                NewsListActivity.toThisActivity(mAty, ArticleType.exam.getType());
                break;
            case R.id.ll_finance:
                NewsListActivity.toThisActivity(mAty, ArticleType.finance.getType());
                break;
            case R.id.ll_news:
                NewsListActivity.toThisActivity(mAty, ArticleType.article.getType());
                break;
            case R.id.ll_notice:
                NewsListActivity.toThisActivity(mAty, ArticleType.notice.getType());
                break;
            case R.id.rl_position:
                // The position certificates of the signed-in learner.
                startActivity(CertificateActivity.class);
                break;
            case R.id.rl_problem:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.rl_customer_service:
                ((MainActivity) mAty).call();
                break;
            case R.id.tv_look_more_package:
                // The subject tab lists every package.
                ((MainActivity) mAty).switchFragment(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void bannerSuccess(List<HomeBannerResult> homeBannerResultList) {
        // Image urls are collected in list order, so a banner position indexes the same element of
        // homeBannerResultList in the click handler below; for example, position 2 reads the third
        // banner's link.
        List<String> urls = new ArrayList<>();
        for (HomeBannerResult banner : homeBannerResultList) {
            urls.add(banner.getImgurl());
        }
        blBannerLayout.setViewUrls(urls);
        // A banner with a link opens it; one without is only a picture.
        blBannerLayout.setOnBannerItemClickListener(position -> {
            String url = homeBannerResultList.get(position).getUrl();
            if (url != null && !url.isEmpty()) {
                WebViewActivity.toThisActivity(mAty, url, null);
            }
        });
    }

    @Override
    public void homeArticleSuccess(ArticleResult2 homeArticle) {
        List<ArticleResult2.EntitiesBean> articles = homeArticle.getEntities();
        // A null list leaves the news already shown and the ticker unchanged; an empty list clears
        // the ticker but keeps the two fixed titles as they were.
        if (articles == null) {
            return;
        }
        // The two newest are shown fixed, the rest scroll by two at a time.
        if (articles.size() > 0) {
            showNews(articles.get(0), tvNewsTitleOne, tvNewsTitleDate);
        }
        if (articles.size() > 1) {
            showNews(articles.get(1), tvNewsTitleTwo, tvNewsTitleTwoDate);
        }
        List<NewsScrollAdapter.Item> items = new ArrayList<>();
        // Pairs are taken from index 2 upward: with 7 articles the items are (2,3), (4,5) and (6,
        // null); with 2 or fewer the ticker gets an empty list.
        for (int i = 2; i < articles.size(); i += 2) {
            NewsScrollAdapter.Item item = new NewsScrollAdapter.Item();
            item.oneItem = articles.get(i);
            item.twoItem = i + 1 < articles.size() ? articles.get(i + 1) : null;
            items.add(item);
        }
        newsScrollAdapter.setList(items);
    }

    private void showNews(ArticleResult2.EntitiesBean article, TextView title, TextView date) {
        title.setText(article.getTitle());
        String time = article.getUpdatetime();
        // "yyyy-MM-dd ..." is shown as "MM-dd".
        date.setText(time != null && time.length() >= 10 ? time.substring(5, 10) : "");
        // Opens the detail screen with ArticleType.article, whichever list the article came from.
        title.setOnClickListener(v -> DetailActivity.toThisActivity(mAty, article.getId(), ArticleType.article.getType()));
    }

    @Override
    public void recommendSale(List<SubjectListResult> beanList) {
        // With one package only the first slot is refilled and the second keeps what it showed
        // before; an empty list changes nothing.
        if (beanList.size() > 0) {
            showPackage(beanList.get(0), ivPackageOne, tvPackageOneTitle, tvPackageOnePrice);
        }
        if (beanList.size() > 1) {
            showPackage(beanList.get(1), ivPackageTwo, tvPackageTwoTitle, tvPackageTwoPrice);
        }
    }

    private void showPackage(SubjectListResult subject, ImageView image, TextView title, TextView price) {
        GlideUtil.loadCircle(mAty, subject.getImgurl(), image, 5);
        title.setText(subject.getName());
        // The money value is shown as getMoney delivers it, with no formatting.
        price.setText("￥  " + subject.getMoney());
        // One listener serves both image and title; the price text is not clickable.
        View.OnClickListener buy = v -> BuySubjectActivity.toThisActivity(mAty, subject);
        image.setOnClickListener(buy);
        title.setOnClickListener(buy);
    }

    @Override
    public void selectSubjectFilterSuccess(SelectSubjectFilterResult selectSubjectFilterResult) {
        // The trial lessons of the newest year, from the first page.
        List<String> years = selectSubjectFilterResult.getYears();
        // With no years the request is sent with a null year; the other two filters are always
        // null and the page is always 1.
        String year = years != null && !years.isEmpty() ? years.get(0) : null;
        mPresenter.getSubjectFilterList(year, null, null, 1);
    }

    @Override
    public void getSubjectFilterListSuccess(SubjectFilterResult subjectFilterResult) {
        List<SubjectFilterResult.EntitiesBean> entities = subjectFilterResult.getEntities();
        // A null entities list becomes an empty one, which clears rows left from a previous load.
        subjectAdapter.setData(entities != null ? entities : new ArrayList<>());
    }

    @Override
    public void appUpdateListSuccess(UpdateAppResult updateAppResult) {
        // Only a compareVersion result of exactly 1 opens the dialog; a null result or any other
        // value does nothing.
        if (updateAppResult != null
                && BaseUtils.compareVersion(updateAppResult.getVersion(), BaseUtils.getVerName(mAty)) == 1) {
            // The cast requires the host to extend AppCompatActivity; the download file name is
            // built as "valvador_" plus the server version plus ".apk", so version V gives
            // valvador_V.apk.
            UpdateAppDialogFragment.showFragment((AppCompatActivity) mAty, false, updateAppResult.getUrl(),
                    "valvador" + "_" + updateAppResult.getVersion() + ".apk", updateAppResult.getContent(),
                    "com.valvador.ericsson", updateAppResult.getVersion());
        }
    }

    @Override
    public void error(String message) {
        // Shows the message but does not finish the refresh, unlike failure(); the spinner then
        // relies on complete() being called.
        toast(message);
    }

    @Override
    public void complete() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void failure(String msg) {
        smartRefreshLayout.finishRefresh();
        toast(msg);
    }
}
