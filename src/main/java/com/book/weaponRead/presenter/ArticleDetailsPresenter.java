/*
 * Loads an article or topic article, pages its comments, and sends comment, reply, like and follow
 * actions. Every method builds a fresh HashMap of request fields and passes the matching apiServer
 * call, with a BaseObserver, to addDisposable; success goes to one view callback and failure to
 * another. Callbacks are shared: both loaders report to onPostSuccess, and both comment posts and
 * actReply report to onSaveSuccess, so the callback alone does not tell the view which request
 * answered. Comment-page failures go to onCommentError and every other failure goes to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.view.PostDetailsView;

import java.util.HashMap;

/**
 * Article, notice and topic-article details with their comments.
 */
public class ArticleDetailsPresenter extends BasePresenter<PostDetailsView> {
    public ArticleDetailsPresenter(PostDetailsView baseView) {
        super(baseView);
    }

    /**
     * Only the id is sent. A payload that is not an ArticleBean makes the cast throw
     * ClassCastException, while a null payload reaches onPostSuccess as null.
     */
    public void getArticle(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getArticle(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onPostSuccess((ArticleBean) baseModel.getData());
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
     * This has the same request shape and callback as getArticle but uses the topic-article
     * endpoint, so its result also arrives in onPostSuccess.
     */
    public void getTopicArticle(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getTopicArticle(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onPostSuccess((ArticleBean) baseModel.getData());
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
     * linkId and type are passed through unchanged; page is boxed to Integer and limit is the
     * String "10". For example, ("a7", "1", 3) sends {linkId=a7, type=1, page=3, limit="10"}.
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
                baseView.onCommentSuccess((CommentData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    // A failed comment list goes to onCommentError rather than showError, apart
                    // from a failed article load.
                    baseView.onCommentError(errorMsg);
                }
            }
        });
    }

    /**
     * HashMap keeps null values, so a null quoteId is still put in the map as a key with a null
     * value. The three-argument overload below leaves the key out altogether.
     */
    public void saveComment(String id, String type, String content, String quoteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("content", content);
        map.put("quoteId", quoteId);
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
     * A reply is keyed by commentId, not linkId, and also carries replyUserId. Its result goes to
     * the same onSaveSuccess as a new comment.
     */
    public void actReply(String id, String content, String replyUserId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("content", content);
        map.put("replyUserId", replyUserId);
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

    /**
     * flag, targetType and targetId pass through as Strings. Success calls onLikeSuccess without
     * the response data.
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
     * Unlike the four-argument overload, this one puts no quoteId entry in the map.
     */
    public void saveComment(String id, String type, String content) {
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
     * flag is an int here, unlike the String flag of like, and is boxed to Integer in the map. The
     * response data is forwarded uncast to onActFollowSuccess.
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
