/*
 * Loads pages of live sessions for a LiveView and reserves a live. The three getLivePage overloads
 * all call apiServer.getLivePage with a fixed limit of "10". Each delivers LiveData to
 * onGetLivePageSuccess, or the error message to onGetLiveError. They differ only in which filter
 * keys they put in the map. actSaveApp sends a reservation for one liveId and reports the result
 * to onSaveAppSuccess, or the error to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.presenter.view.LiveView;

import java.util.HashMap;

/**
 * Live lists and reservations.
 */
public class LivePresenter extends BasePresenter<LiveView> {
    public LivePresenter(LiveView baseView) {
        super(baseView);
    }

    /**
     * An expert's or organisation's lives.
     */
    public void getLivePage(int page, String sourceId, int liveType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        // Filters by sourceId alone, with no status, course type or category keys.
        map.put("sourceId", sourceId);
        addDisposable(apiServer.getLivePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The LiveData cast is checked at runtime. Data of another type throws
                // ClassCastException inside onSuccess instead of reaching the view.
                baseView.onGetLivePageSuccess((LiveData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetLiveError(errorMsg);
                }
            }
        });
    }

    public void getLivePage(int page, String status, String courseType, String firstCateId, String lastCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        // Filters by status, course type and first- and second-level category ids. A null filter
        // is still stored as a null map entry.
        map.put("status", status);
        map.put("courseType", courseType);
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        addDisposable(apiServer.getLivePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetLivePageSuccess((LiveData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetLiveError(errorMsg);
                }
            }
        });
    }

    public void getLivePage(int page, String status, String courseType, String firstCateId, String lastCateId, String recommendFlag, String liveName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("status", status);
        map.put("courseType", courseType);
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        // Adds recommendFlag and liveName to the previous filters. Because all three overloads hit
        // the same endpoint, one LiveData result type and one pair of callbacks serve them all.
        map.put("recommendFlag", recommendFlag);
        map.put("liveName", liveName);
        addDisposable(apiServer.getLivePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetLivePageSuccess((LiveData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetLiveError(errorMsg);
                }
            }
        });
    }

    public void actSaveApp(String liveId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        addDisposable(apiServer.actSaveApp(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The reservation result is passed on as a plain Object; its shape is left to the
                // view.
                baseView.onSaveAppSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
