/*
 * Declares every result the home screen can receive: topics, articles, ebooks, audio, videos,
 * banners, companies, notices, live streams, configuration, reading statistics, and the outcomes
 * of save and follow actions. Several names are overloaded by parameter type, so which body runs
 * depends on whether a paged wrapper or a plain list is passed.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoData;

import java.util.List;

public interface HomeFView extends BaseView {

    void onSuccess(TopicData data);

    void onGetTopicSuccess(List<TopicBean> data);

    void onGetArticlePageSuccess(ArticleData data);

    /**
     * Overloaded with the EBookData version below: passing a List<EbookBean> selects this one and
     * passing EBookData selects the next.
     */
    void onGetEbookPageSuccess(List<EbookBean> list);

    void onGetEbookPageSuccess(EBookData data);

    void onGetAudioPageSuccess(EBookData data);

    /**
     * The 2-suffixed ebook callbacks repeat the same List and EBookData overload pair, giving a
     * second, separate channel for ebook results.
     */
    void onGetEbookPageSuccess2(EBookData data);

    void onGetEbookPageSuccess2(List<EbookBean> list);

    void onGetVideoPageSuccess(VideoData data);

    /**
     * Takes the same VideoData type as onGetVideoPageSuccess, so only the method name separates
     * the two video results.
     */
    void onGetVideoPageSuccess2(VideoData data);

    void onGetFeaturedBooksSuccess(List<CategoryData> list);

    void onGetLastSuccess(List<EbookBean> list);

    void onBannerSuccess(List<BannerData> list);

    void onCompanyListSuccess(List<CompanyBean> list);

    void onSaveAppSuccess(Object data);

    void onGetNoticeSuccess(ArticleData data);

    void onSourceCountSuccess(SourceCountData data);

    void onOrgConfigSuccess(OrgConfigData data);

    void onGetLivePageSuccess(LiveData data);

    void onActFollowSuccess(Object data);

    /**
     * Both statistics callbacks take StatisticsReadData, and the name alone distinguishes general
     * reading statistics from the per-book variant.
     */
    void onStatisticsReadSuccess(StatisticsReadData data);

    void onStatisticsReadBookSuccess(StatisticsReadData data);
}
