/*
 * Loads and posts comments and replies for a linked item and sends like toggles, reporting each
 * result through the nested CommentView. Every method builds a HashMap of request fields, hands
 * the matching apiServer call to addDisposable and lets a BaseObserver subclass forward the data
 * or an error message to the view. Comment pages and reply pages share onCommentSuccess and
 * onCommentError. Both saveComment and actReply end in onSaveSuccess, so the view has to remember
 * which request it made.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CommentData;

import java.util.HashMap;

public class CommentListPresenter extends BasePresenter<CommentListPresenter.CommentView> {
    public CommentListPresenter(CommentView baseView) {
        super(baseView);
    }

    /**
     * id is sent as linkId. limit is the fixed string "10", while page goes as an Integer.
     */
    public void getCommentPage(String id, String type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getCommentPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast assumes the response data is a CommentData; any other type throws
                // ClassCastException here.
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
     * All three arguments pass through unchanged as flag, targetType and targetId. Failures go to
     * the generic showError, not to a comment-specific callback.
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
     * Uses the same callbacks as getCommentPage, so a reply page arrives in onCommentSuccess as
     * CommentData, keyed by commentId instead of linkId.
     */
    public void getReplyPage(String id, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getReplyPage(map), new BaseObserver(baseView) {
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

    public void saveComment(String id, String type, String content, String quoteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("content", content);
        map.put("quoteId", quoteId);
        addDisposable(apiServer.saveComment(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The data is passed on uncast as Object, so the view decides what shape a saved
                // comment has.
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

    public void actReply(String id, String content, String quoteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("content", content);
        // quoteId is sent under the key replyUserId, so callers pass the id of the user being
        // replied to.
        map.put("replyUserId", quoteId);
        addDisposable(apiServer.actReply(map), new BaseObserver(baseView) {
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

    //-----------------------MvpView---------------------------

    public interface CommentView extends BaseView {
        /**
         * Receives pages from both getCommentPage and getReplyPage.
         */
        void onCommentSuccess(CommentData data);

        void onCommentError(String errorMsg);

        void onSaveSuccess(Object data);

        void onLikeSuccess();
    }
}
