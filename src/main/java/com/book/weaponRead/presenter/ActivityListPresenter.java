/*
 * Requests paged lists from ApiServer: getTopicPage in three forms (no filter, by type, by type
 * and activityName), getBookOrderPage by type, and getUserCertPage. Each builds a query map with
 * the page number and a fixed limit of 10, subscribes through addDisposable, and passes the
 * response data, cast to ActivityData, to onGetSuccess. Errors go to onGetError while a view is
 * attached. A screen that calls several of them cannot tell the results apart in onGetSuccess.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ActivityData;

import java.util.HashMap;

/**
 * Lists of activities, borrow records and certificates; each page goes to onGetSuccess.
 */
public class ActivityListPresenter extends BasePresenter<ActivityListPresenter.ActivityListView> {
    public ActivityListPresenter(ActivityListView baseView) {
        super(baseView);
    }

    public void getTopicPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // limit is put as the string "10", while page goes in as an int.
        map.put("limit", "10");
        addDisposable(apiServer.getTopicPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The data is cast to ActivityData, the one page type that all five requests hand
                // to the view.
                baseView.onGetSuccess((ActivityData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                // The error is dropped when no view is attached.
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    public void getTopicPage(String type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        // type narrows the topic list; page and limit are as in the unfiltered form.
        map.put("type", type);
        addDisposable(apiServer.getTopicPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((ActivityData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    public void getTopicPage(String type, String content, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("type", type);
        // activityName carries the search text and is sent along with type.
        map.put("activityName", content);
        addDisposable(apiServer.getTopicPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((ActivityData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * Here type is an int and the request goes to the book-order endpoint, but the result lands in
     * the same onGetSuccess.
     */
    public void getBookOrderPage(int type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("type", type);
        addDisposable(apiServer.getBookOrderPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((ActivityData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * Only page and limit are sent.
     */
    public void getUserCertPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getUserCertPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((ActivityData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * One success callback and one error callback serve all five requests.
     */
    public interface ActivityListView extends BaseView {
        void onGetSuccess(ActivityData data);

        void onGetError(String msg);
    }
}
