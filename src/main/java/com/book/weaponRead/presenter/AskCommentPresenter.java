/*
 * Pages the comments on one item and posts new ones. Both methods send a HashMap through
 * apiServer. A comment page goes to onCommentSuccess or onCommentError, and a saved comment to
 * onSaveSuccess or showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CommentData;

import java.util.HashMap;

/**
 * Comments on a Q&A answer.
 */
public class AskCommentPresenter extends BasePresenter<AskCommentPresenter.AskCommentView> {
    public AskCommentPresenter(AskCommentView baseView) {
        super(baseView);
    }

    /**
     * type is an int here and is boxed to Integer in the map, while limit stays the String "10".
     * For example, ("x1", 2, 1) sends {linkId=x1, type=2, page=1, limit="10"}.
     */
    public void getCommentPage(String id, int type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getCommentPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCommentSuccess((CommentData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onCommentError(errorMsg);
                }
            }
        });
    }

    /**
     * No quoteId key is put in the map. The response data goes to onSaveSuccess as an uncast
     * Object.
     */
    public void saveComment(String id, int type, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("content", content);
        addDisposable(apiServer.saveComment(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSaveSuccess(baseModel.getData());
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
     * showError, used for failed saves, comes from BaseView; onCommentError is kept separate for
     * failed comment pages.
     */
    public interface AskCommentView extends BaseView {
        void onCommentSuccess(CommentData data);

        void onCommentError(String msg);

        void onSaveSuccess(Object data);

        void onActFollowSuccess(Object data);
    }
}
