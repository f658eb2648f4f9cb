/*
 * Fills the organization home screen from separate requests for banners, recommended companies,
 * videos, articles, short videos and audio, plus a follow toggle. Each method builds its own
 * parameter map and passes the apiServer call and an observer to addDisposable, and results go to
 * the matching OrganMainView callback. Five of the seven methods report failures through their own
 * section callback, so one section can fail without touching the others. No state is shared, so
 * the screen can fire these calls in any order.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.ExpertListData;
import com.book.weaponRead.bean.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganMainPresenter extends BasePresenter<OrganMainPresenter.OrganMainView> {


    public OrganMainPresenter(OrganMainView baseView) {
        super(baseView);
    }
    /**
     * banner列表
     * */
    public void bannerList(String showFlag) {
        HashMap<String, String> map = new HashMap<>();
        // showFlag is passed straight through. Failures here go to the generic showError rather
        // than a banner-specific callback.
        map.put("showFlag", showFlag);
        addDisposable(apiServer.bannerList(map), new BaseObserver<List<BannerData>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<BannerData>> o) {
                baseView.onBannerSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if ( baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getCompanyList(int companyType) {
        HashMap<String, Object> map = new HashMap<>();
        // recommendFlag is sent as the string "1" while companyType stays an int.
        map.put("recommendFlag", "1");
        map.put("companyType", companyType);
        addDisposable(apiServer.getCompanyList(map), new BaseObserver<List<CompanyBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CompanyBean>> o) {
                baseView.onCompanyListSuccess(o.getData());

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onCompanyListError(msg);
                }
            }
        });
    }

    public void videoGetPage(int page, int videoType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // limit is fixed at the int 3 and sort at the string "0", so only page and videoType
        // change between calls.
        map.put("limit", 3);
        map.put("videoType", videoType);
        map.put("sort", "0");
        addDisposable(apiServer.videoGetPage(map), new BaseObserver<VideoData>(baseView) {
            @Override
            public void onSuccess(BaseModel<VideoData> o) {
                baseView.onGetVideoPageSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetVideoPageError(msg);
                }
            }
        });
    }

    /**
     * 图文列表
     * */
    public void getArticlePage(int articleType) {
        HashMap<String, Object> map = new HashMap<>();
        // Page is pinned to 1 and limit to 3, so this fetches only the first three articles of the
        // given type and offers no paging.
        map.put("page", 1);
        map.put("limit", 3);
        map.put("articleType", articleType);
        addDisposable(apiServer.getArticlePage(map), new BaseObserver<ArticleData>(baseView) {
            @Override
            public void onSuccess(BaseModel<ArticleData> o) {
                baseView.onGetArticlePageSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetArticlePageError(msg);
                }
            }
        });
    }


    public void getSmallVideoList(int sourceType) {
        HashMap<String, Object> map = new HashMap<>();
        // Only page 1 is requested and no limit is sent, so the number of short videos returned is
        // not set by this request.
        map.put("page", 1);
        map.put("sourceType", sourceType);
        addDisposable(apiServer.getSmallVideoList(map), new BaseObserver<ExpertListData>(baseView) {
            @Override
            public void onSuccess(BaseModel<ExpertListData> o) {
                baseView.onSmallVideoSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if ( baseView!= null) {
                    baseView.onSmallVideoError(msg);
                }
            }
        });


    }

    /**
     * 广播列表
     * */
    public void getAudioPage(int audioType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // Here limit is the string "3" rather than an int, and audioType is sent under the key
        // audioCategory.
        map.put("limit", "3");
        map.put("audioCategory", audioType);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver<EBookData>(baseView) {
            @Override
            public void onSuccess(BaseModel<EBookData> o) {
                baseView.onGetAudioPageSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if ( baseView!= null) {
                    baseView.onGetAudioError(msg);
                }
            }
        });
    }

    /**
     * targetType is an int here, unlike the String parameter used by the other presenters'
     * actFollow methods, so the map holds an Integer under that key.
     */
    public void actFollow(String targetId, int flag, int targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("flag", flag);
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onActFollowSuccess(o.getData());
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
     * Declares one callback per home-screen section. showError, which bannerList and actFollow
     * use, is inherited from BaseView.
     */
    public interface OrganMainView extends BaseView {

        /**
         * 获取banner列表
         * */
        void onBannerSuccess(List<BannerData> courseBean);



        /**
         * 获取推荐企业列表
         * */

        void onCompanyListSuccess(List<CompanyBean> courseBean);

        /**
         * 获取推荐企业列表失败
         */
        void onCompanyListError(String integralBean);

        /**
         * 获取视频列表
         */
        void onGetVideoPageSuccess(VideoData integralBean);

        /**
         *
         * 获取视频列表失败
         */
        void onGetVideoPageError(String integralBean);

        /**
         * 获取图文列表
         */
        void onGetArticlePageSuccess(ArticleData integralBean);

        /**
         * 获取图文列表失败
         */
        void onGetArticlePageError(String integralBean);

        /**
         * 获取小视频
         */
        void onSmallVideoSuccess(ExpertListData integralBean);


        /**
         * Receives the error text when getSmallVideoList fails.
         */
        void onSmallVideoError(String integralBean);

        /**
         * 获取广播列表
         */

        void onGetAudioPageSuccess(EBookData integralBean);
        /**
         * Receives the error text when getAudioPage fails.
         */
        void onGetAudioError(String integralBean);

        /**
         * Receives actFollow's response data as an untyped Object.
         */
        void onActFollowSuccess(Object integralBean);
    }
}
