/*
 * Presenter for a post's detail screen. Each public method builds a parameter map, sends one
 * apiServer request through addDisposable with a BaseObserver on the same view, and passes the
 * reply to a PostDetailsView callback. No state is kept between calls, so the methods can run in
 * any order or at the same time. Most failures go to showError. Comment paging reports failures
 * through its own callback.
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
 * 观点详情P
 */
public class PostDetailsPresenter extends BasePresenter<PostDetailsView> {

    /**
     * Passes the view to BasePresenter, which supplies the baseView and apiServer fields used by
     * every request below.
     */
    public PostDetailsPresenter(PostDetailsView baseView) {
        super(baseView);
    }

    /**
     * Loads one post by id. The payload is cast to ArticleBean, so a reply parsed as any other
     * type throws ClassCastException inside the success handler.
     */
    public void getPost(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        addDisposable(apiServer.getPost(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onPostSuccess((ArticleBean) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                // Error paths forward the message only while a view is attached; with a null view
                // the message is dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends a like toggle with all three values as given. Success carries no data, so the view has
     * to update its own like state.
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

    /**
     * The id argument is sent as commentId and quoteId as replyUserId, so the caller passes the
     * user being answered, not a quoted comment.
     */
    public void actReply(String id, String content, String quoteId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", id);
        params.put("content", content);
        params.put("replyUserId", quoteId);
        addDisposable(apiServer.actReply(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Shares onSaveSuccess with saveComment, so the callback alone cannot tell a reply
                // from a new comment.
                baseView.onSaveSuccess(baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * Requests comments linked to id with a fixed page size of ten, sent as the string "10"; page
     * is passed through unchanged.
     */
    public void getCommentPage(String id, String type, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("linkId", id);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", "10");
        addDisposable(apiServer.getCommentPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCommentSuccess((CommentData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Comment-page failures go to onCommentError instead of showError, which gives
                    // the view a separate hook for the comment list.
                    baseView.onCommentError(msg);
                }
            }
        });
    }

    /**
     * Unlike actReply, quoteId keeps its own key name here.
     */
    public void saveComment(String id, String type, String content, String quoteId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("linkId", id);
        params.put("type", type);
        params.put("content", content);
        params.put("quoteId", quoteId);
        addDisposable(apiServer.saveComment(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSaveSuccess(baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Here flag is an int, so it is sent as a number, unlike the string flag in like. The payload
     * reaches onActFollowSuccess without a cast.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("flag", flag);
        params.put("targetType", targetType);
        addDisposable(apiServer.actFollow(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onActFollowSuccess(baseModel.getData());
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
