/*
 * Supplies a video landing screen with recommended categories, banners, and several recommended or
 * sorted video pages. Each method puts its filters in a new map and hands one apiServer call with
 * a BaseObserver to addDisposable. The video methods all use videoGetPage but report to different
 * callbacks: onGetVideoSuccess, onGetVideoSuccess2 or onGetNewVideoSuccess. This lets the view
 * keep the results for separate sections apart. Category and banner failures go to showError and
 * every video failure goes to onGetVideoError, each only when the view is non-null.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListPresenter2 extends BasePresenter<VideoListPresenter2.VideoListView2> {
    public VideoListPresenter2(VideoListView2 baseView) {
        super(baseView);
    }

    public void getCategoryList(String type) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        // Always adds recommendFlag "1", unlike VideoListPresenter.getCategoryList.
        maps.put("recommendFlag", "1");
        addDisposable(apiServer.getCategoryList(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast to List<CategoryData> is unchecked because of generic erasure. A wrong
                // element type therefore fails only where the view reads an element, not here.
                baseView.onCategorySuccess((List<CategoryData>) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void bannerList(String showFlag) {
        // Banner parameters use a String-valued map, unlike the Object maps elsewhere. showFlag is
        // forwarded unchanged, and the reply is cast to List<BannerData>.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("showFlag", showFlag);
        addDisposable(apiServer.bannerList(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onBannerSuccess((List<BannerData>) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 获取更多视频列表
     * @param page
     */
    public void videoGetPage(int page) {
        // Asks for recommendType "all" with limit "10". It reports to onGetVideoSuccess, the same
        // callback as the category-sorted and name queries below.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("recommendType", "all");
        addDisposable(apiServer.videoGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoSuccess((VideoData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }

    /**
     * Module pages use limit "8" instead of "10" and send moduleId as recommendType. They report
     * to onGetVideoSuccess2, so module results stay separate from the main list.
     */
    public void videoGetPage(int page, String moduleId) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "8");
        maps.put("recommendType", moduleId);
        addDisposable(apiServer.videoGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoSuccess2((VideoData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }

    /**
     * Same shape as the module query, with recommendType fixed to "new" and limit "8". It reports
     * to onGetNewVideoSuccess.
     */
    public void newVideoGetPage(int page){
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "8");
        maps.put("recommendType", "new");
        addDisposable(apiServer.videoGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetNewVideoSuccess((VideoData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }


    /**
     * Matches VideoListPresenter's sorted query. It shares onGetVideoSuccess with
     * videoGetPage(int), so that callback alone does not say which request produced the data.
     */
    public void videoGetPage(int page, String category1Id, String sort) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("category1Id", category1Id);
        maps.put("sort", sort);
        addDisposable(apiServer.videoGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoSuccess((VideoData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }

    /**
     * Name search within a first category, also reported to onGetVideoSuccess with limit "10".
     */
    public void videoGetPage2(int page, String category1Id, String videoName) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("category1Id", category1Id);
        maps.put("videoName", videoName);
        addDisposable(apiServer.videoGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoSuccess((VideoData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }



    /**
     * Three video callbacks receive the same VideoData type. Which one fires depends on the
     * presenter method called, not on the data.
     */
    public interface VideoListView2 extends BaseView {
        void onCategorySuccess(List<CategoryData> data);

        void onGetVideoSuccess(VideoData data);

        void onGetVideoSuccess2(VideoData data);

        void onGetNewVideoSuccess(VideoData data);

        void onGetVideoError(String msg);


        void onBannerSuccess(List<BannerData> data);
    }
}
