/*
 * Pages the user's own posts and sends like actions on them. Post pages go to onGetPostSuccess and
 * paging failures go to onGetPostError, while like failures use the generic showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.presenter.view.MyPostView;

import java.util.HashMap;
import java.util.Map;

public class MyPostPresenter extends BasePresenter<MyPostView> {

    public MyPostPresenter(MyPostView baseView) {
        super(baseView);
    }

    public void getPostPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The page size is fixed at 10 and mine is sent as the boolean true, so only page varies
        // from one call to the next.
        map.put("page", page);
        map.put("limit", 10);
        map.put("mine", true);
        addDisposable(apiServer.getPostPage(map), new BaseObserver<ArticleData>(baseView) {
            @Override
            public void onSuccess(BaseModel<ArticleData> o) {
                baseView.onGetPostSuccess(o.getData());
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
     * 点赞收藏
     */
    public void like(String flag, String targetType, String targetId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("targetType", targetType);
        map.put("targetId", targetId);
        // Only the fact of success reaches the view, with no response body, so any like-state
        // change shown on screen has to come from the view itself.
        addDisposable(apiServer.actLike(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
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
