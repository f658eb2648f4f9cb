/*
 * Loads a bar and pages its posts, and sends like and follow actions. getPostBar feeds
 * onGetPostBarSuccess, and both getPostPage overloads feed onGetPostSuccess or onGetPostError.
 * like and actFollow report to onLikeSuccess and onActFollowSuccess. Their failures, and a failed
 * bar load, go to showError from BaseView.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.presenter.view.BarPostView;

import java.util.HashMap;

/**
 * A bar and its posts.
 */
public class BarPostPresenter extends BasePresenter<BarPostView> {
    public BarPostPresenter(BarPostView baseView) {
        super(baseView);
    }

    /**
     * The payload is cast to BaBean; any other type throws ClassCastException, and a null payload
     * reaches the view as null.
     */
    public void getPostBar(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getPostBar(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPostBarSuccess((BaBean) baseModel.getData());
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
     * limit is put as the Integer 10 here, not the String "10" that the other presenters send. For
     * page 2 and bar "b1" the map is {page=2, limit=10, barId=b1}.
     */
    public void getPostPage(int page, String barId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        map.put("barId", barId);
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
     * This is the two-argument overload plus recommendFlag. Both deliver to onGetPostSuccess, so
     * the callback does not say which list was asked for.
     */
    public void getPostPage(int page, String barId, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        map.put("barId", barId);
        map.put("recommendFlag", recommendFlag);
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
     * The Strings pass through unchanged. Success calls onLikeSuccess without the response data,
     * and a failure goes to showError rather than onGetPostError.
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

    /**
     * flag is an int boxed to Integer, while like takes its flag as a String. The response data
     * goes to onActFollowSuccess uncast.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("flag", flag);
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onActFollowSuccess(baseModel.getData());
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
