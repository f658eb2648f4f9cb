/*
 * Builds video and category list requests for a VideoListView from many combinations of filters.
 * Every method fills a new map with its own keys and passes one apiServer call plus a BaseObserver
 * to addDisposable. Results reach the view on three paths. getCategoryList sends a raw List to
 * onCategorySuccess. getItemList and videoGetPage3 send a raw List to onGetVideoListSuccess. The
 * videoGetPage family casts the reply to VideoData for onGetVideoSuccess. Category failures go to
 * showError and video failures to onGetVideoError, each only when the view is non-null.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.view.VideoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListPresenter extends BasePresenter<VideoListView> {
    public VideoListPresenter(VideoListView baseView) {
        super(baseView);
    }

    /**
     * The type argument is forwarded unchanged. This version adds no recommendFlag, unlike the
     * same-named method in VideoListPresenter2.
     */
    public void getCategoryList(String type) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        addDisposable(apiServer.getCategoryList(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCategorySuccess((List) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The sourceType key is sent as the literal "video", and category1Id travels under the key
     * firstCateId. The reply comes from getItemList2 and is handled as a plain List rather than a
     * paged VideoData.
     */
    public void getItemList(int page, String topicId, int sourceType, String category1Id, String name) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("topicId", topicId);
        maps.put("sourceType", "video");
        maps.put("firstCateId", category1Id);
        maps.put("name", name);
        addDisposable(apiServer.getItemList2(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoListSuccess((List) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }


    /**
     * Calls videoGetList rather than videoGetPage, so no page key is sent. The reply is handled as
     * a List through onGetVideoListSuccess. category1Id and id go in under their own names.
     */
    public void videoGetPage3(int firstCategoryId, String category1Id, String id) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("limit", firstCategoryId);
        maps.put("category1Id", category1Id);
        maps.put("id", id);
        addDisposable(apiServer.videoGetList(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoListSuccess((List) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetVideoError(msg);
            }
        });
    }


    /**
     * The fullest paged query: moduleId is sent as recommendType and videoName as a name filter,
     * alongside both category levels.
     */
    public void videoGetPage(int page, String category1Id, String category2Id, String moduleId, String videoName) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("category1Id", category1Id);
        maps.put("category2Id", category2Id);
        maps.put("recommendType", moduleId);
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

    public void videoGetPage(int page, String category1Id, String category2Id, String recommendFlag) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("category1Id", category1Id);
        maps.put("category2Id", category2Id);
        // recommendType is added only when recommendFlag is not "hotMain". A null recommendFlag
        // makes the comparison false, so the key is put with a null value. For example, "hotMain"
        // yields a map of just page, limit, category1Id and category2Id.
        if (!"hotMain".equals(recommendFlag)) {
            maps.put("recommendType", recommendFlag);
        }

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
     * The query with the fewest filters: only page, limit and category1Id.
     */
    public void videoGetPage2(int page, String category1Id) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("category1Id", category1Id);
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
     * Differs from the (int, String, int) overload below only in the type of its last parameter. A
     * String argument selects this sorted query, while an int argument selects the company query.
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
     * Overload of videoGetPage2 that adds videoName. Both versions report through
     * onGetVideoSuccess.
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
     * Sort-only paged query with no category filter.
     */
    public void videoGetPage(int page, String sort) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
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
     * companyId is sent under sourceId, and etype, an int, under videoType. Neither value is
     * checked before sending.
     */
    public void videoGetPage(int page, String companyId, int etype) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("sourceId", companyId);
        maps.put("videoType", etype);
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

}
