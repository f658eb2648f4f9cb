/*
 * Loads recommended post bars and recommended posts page by page and sends like toggles, passing
 * the results to a ComprehensiveView. Each call builds its request fields in a HashMap, hands the
 * apiServer call to addDisposable and relies on BaseObserver to pick onSuccess or onError. Bar
 * pages and likes report failures through showError, while post pages have their own error
 * callback.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaData;
import com.book.weaponRead.presenter.view.ComprehensiveView;

import java.util.HashMap;

public class ComprehensivePresenter extends BasePresenter<ComprehensiveView> {
    public ComprehensivePresenter(ComprehensiveView baseView) {
        super(baseView);
    }

    /**
     * Unlike getPostPage, the page size comes from the caller. Both methods send recommendFlag as
     * the string "1".
     */
    public void getPostBarPage(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendFlag", "1");
        addDisposable(apiServer.getPostBarPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPostBarSuccess((BaData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * limit is fixed at the Integer 10 here, not the string "10" used by the other presenters.
     * Errors go to onGetPostError, so the view can handle a failed post page apart from other
     * failures.
     */
    public void getPostPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        map.put("recommendFlag", "1");
        addDisposable(apiServer.getPostPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPostSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetPostError(errorMsg);
                }
            }
        });
    }

    /**
     * Sends the same request as CommentListPresenter.like, but the outcome lands on
     * ComprehensiveView's onLikeSuccess or showError.
     */
    public void like(String flag, String targetType, String targetId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("targetType", targetType);
        map.put("targetId", targetId);
        addDisposable(apiServer.actLike(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLikeSuccess();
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
