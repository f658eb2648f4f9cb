/*
 * Presenter for the book recommendation screen. It has six independent loaders, one for each
 * section: topics, banners, top e-books, read statistics, a liked e-book list and experts. Each
 * reports to its own callback in the nested RecommendBookView, so the sections can load in any
 * order and fill in separately. Only the statistics loader has its own error callback; the others
 * share showError. Every loader asks for a fixed first page, or sends no parameters at all, so
 * none of them pages further.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.ExpertData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicData;

import java.util.HashMap;
import java.util.List;

/**
 * 推荐书籍P
 */
public class RecommendBookPresenter extends BasePresenter<RecommendBookPresenter.RecommendBookView> {

    public RecommendBookPresenter(RecommendBookView baseView) {
        super(baseView);
    }

    /**
     * Always asks for page 1 with ten topics. The limit is sent as a string.
     */
    public void bookTopicGetPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", "10");
        addDisposable(apiServer.bookTopicGetPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPageSuccess((TopicData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Same banner request as the list presenter, but the payload is cast to List<BannerData>.
     * Generics are erased at runtime, so only the List itself is checked here.
     */
    public void bannerList(String showFlag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("showFlag", showFlag);
        addDisposable(apiServer.bannerList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ((RecommendBookView) baseView).onBannerSuccess((List<BannerData>) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Loads the first six e-books sorted by the order value as given.
     */
    public void getEbookPage(String order) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 6);
        params.put("order", order);
        addDisposable(apiServer.getEbookPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends fixed statistics filters: type 0 and sourceType 1 as ints, page 1, limit 6. The
     * ranking presenter sends sourceType as a string and uses a page size of ten.
     */
    public void statisticsRead() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("sourceType", 1);
        params.put("page", 1);
        params.put("limit", 6);
        addDisposable(apiServer.statisticsRead(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((StatisticsReadData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The only loader here whose failure goes to its own callback instead of
                    // showError.
                    baseView.onGetError(msg);
                }
            }
        });
    }

    /**
     * Sends an empty map, so the request carries no filters.
     */
    public void getEbookLikeList() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(apiServer.getEbookLikeList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ((RecommendBookView) baseView).onEBookLikeSuccess((List<EbookBean>) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends an empty map. The expert data is delivered through onFollowSuccess, so that callback
     * receives the expert list, not a follow result.
     */
    public void getExpert() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(apiServer.getExpert(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onFollowSuccess((ExpertData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * One success callback per loader, plus a single error callback that only statisticsRead uses.
     */
    public interface RecommendBookView extends BaseView {
        void onGetPageSuccess(TopicData topicData);

        void onBannerSuccess(List<BannerData> listBanners);

        void onGetEbookPageSuccess(EBookData eBookData);

        void onFollowSuccess(ExpertData expertData);

        void onGetSuccess(StatisticsReadData statisticsReadData);

        void onGetError(String msg);

        void onEBookLikeSuccess(List<EbookBean> eBookData);
    }
}
