/*
 * Fetches paged gallery data, always ten per page, from two endpoints: the case-page endpoint,
 * filtered by category1_id and/or caseName, and the picture endpoint, filtered by caseId. Every
 * method sends page as an int but limit as the string "10". All four methods report through the
 * same onGetSuccess and onGetError pair, so the view must track which request it issued.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.GalleryData;

import java.util.HashMap;

public class GalleryPresenter extends BasePresenter<GalleryPresenter.GalleryView> {

    public GalleryPresenter(GalleryView baseView) {
        super(baseView);
    }

    /**
     * Case page for one category1_id with no caseName filter.
     */
    public void eduPicCaseGetPage(int page, String category1_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("category1_id", category1_id);
        addDisposable(apiServer.eduPicCaseGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onGetSuccess((GalleryData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetError(msg);
            }
        });

    }

    /**
     * Switches to the eduPicGetPage endpoint and filters by caseId; the response is still cast to
     * GalleryData, the same type as the case pages.
     */
    public void eduPicGetPage(int page, String caseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("caseId", caseId);
        addDisposable(apiServer.eduPicGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onGetSuccess((GalleryData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetError(msg);
            }
        });

    }

    /**
     * Adds a caseName filter to the category query; for example, page 2 sends four keys: page=2,
     * limit="10", category1_id and caseName.
     */
    public void eduPicCaseGetPage(int page, String category1_id, String caseName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("category1_id", category1_id);
        map.put("caseName", caseName);
        addDisposable(apiServer.eduPicCaseGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onGetSuccess((GalleryData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetError(msg);
            }
        });
    }

    /**
     * Calls the case-page endpoint, not eduPicGetPage, and searches by caseName across all
     * categories, since category1_id is never put in the map.
     */
    public void eduPicGetPage2(int page, String caseName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("caseName", caseName);
        addDisposable(apiServer.eduPicCaseGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onGetSuccess((GalleryData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onGetError(msg);
            }
        });
    }

    /**
     * Shared by all four requests; a failure in any of them arrives at onGetError rather than
     * BaseView's showError.
     */
    public interface GalleryView extends BaseView {
        void onGetSuccess(GalleryData data);

        void onGetError(String msg);
    }
}
