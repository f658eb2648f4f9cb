/*
 * Presenter for the post feed. It loads pages of posts and toggles likes. Every request sends a
 * page size of ten as a number. Normal and top-pinned pages use the same getPostPage endpoint but
 * report through different view callbacks, so both lists can load at once without their results
 * mixing.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.presenter.view.PostView;

import java.util.HashMap;

/**
 * 观点P
 */
public class PostPresenter extends BasePresenter<PostView> {

    public PostPresenter(PostView baseView) {
        super(baseView);
    }

    /**
     * Plain feed page with no filter. The view gets the payload cast to ArticleData.
     */
    public void getPostPage(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 10);
        addDisposable(apiServer.getPostPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPostSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetPostError(msg);
                }
            }
        });
    }

    /**
     * Adds recommendFlag exactly as given. It reports through the same callbacks as the unfiltered
     * page, so the view cannot tell which of the two answered.
     */
    public void getPostPage(int page, String recommendFlag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 10);
        params.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getPostPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPostSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetPostError(msg);
                }
            }
        });
    }

    /**
     * Sets topFlag to "1" and routes both the result and errors to the top-specific callbacks,
     * keeping pinned posts apart from the main list.
     */
    public void getTopPostPage(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 10);
        params.put("topFlag", "1");
        addDisposable(apiServer.getPostPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPostTopSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetPostTopError(msg);
                }
            }
        });
    }

    /**
     * Sends the same parameters as the like in the detail presenter. Success passes no data back.
     */
    public void like(String flag, String targetType, String targetId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", flag);
        params.put("targetType", targetType);
        params.put("targetId", targetId);
        addDisposable(apiServer.actLike(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLikeSuccess();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
