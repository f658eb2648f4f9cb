/*
 * Sends vote, comment, reply and like requests to the API server and routes each result back to a
 * VoteView. Every public method has the same shape: it builds a HashMap of request parameters,
 * gets an Observable from apiServer, and passes it to addDisposable with an anonymous
 * BaseObserver. That observer's onSuccess hands model.getData(), or nothing, to a view callback,
 * and its onError reports the message. The view given to the constructor is the only state the
 * methods share, and none of them needs to be called before another. Nothing is returned, so
 * results reach the caller only through the VoteView callbacks declared at the end.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksData;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Binding BasePresenter to VoteView lets baseView be called with the vote-specific callbacks, and
 * with showError, which VoteView inherits from BaseView.
 */
public class VotePresenter extends BasePresenter<VotePresenter.VoteView> {
    public VotePresenter(VoteView baseView) {
        super(baseView);
    }

    /**
     * Loads one vote theme, sending the id under the key "id". The VoteBean payload goes to
     * onGetDetailsSuccess and failures go to the generic showError.
     */
    public void getVoteTheme(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<BaseModel<VoteBean>> observable = apiServer.getVoteTheme(map);
        addDisposable(observable, new BaseObserver<VoteBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<VoteBean> model) {
                // Only the unwrapped data is passed on, so the view never sees the rest of the
                // BaseModel.
                baseView.onGetDetailsSuccess(model.getData());
            }

            @Override
            public void onError(String msg) {
                // The view is checked for null before reporting, so an error that arrives with no
                // view attached is dropped rather than thrown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * Has the same parameters and callbacks as getVoteTheme but calls apiServer.getVoteTheme2, so
     * the view cannot tell from the callback which endpoint produced the VoteBean.
     */
    public void getVoteTheme2(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<BaseModel<VoteBean>> observable = apiServer.getVoteTheme2(map);
        addDisposable(observable, new BaseObserver<VoteBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<VoteBean> model) {
                baseView.onGetDetailsSuccess(model.getData());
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
     * Requests apiServer.getVoteRanking with the id under "themeId" and no page. Results use the
     * unsuffixed pair onVoteItemSuccess and onVoteItemError, kept apart from the 2-suffixed pair
     * that the paged methods below use.
     */
    public void getVoteItemPage(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("themeId", id);
        Observable<BaseModel<WorksData>> observable = apiServer.getVoteRanking(map);
        addDisposable(observable, new BaseObserver<WorksData>(baseView) {
            @Override
            public void onSuccess(BaseModel<WorksData> model) {
                // Passes the WorksData on unchanged; how it is ordered or filtered is decided by
                // the server, not here.
                baseView.onVoteItemSuccess(model.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onVoteItemError(msg);
                }
            }
        });
    }
    /**
     * Fetches one page of vote items from apiServer.getVoteItemPage. The page is sent as an int
     * and no limit key is added, so the page size is left to the server.
     */
    public void getVoteItemPage2(String id,int page) {
         HashMap<String, Object> map = new HashMap<>();
        map.put("themeId", id);
        map.put("page", page);
        Observable<BaseModel<WorksData>> observable = apiServer.getVoteItemPage(map);
        addDisposable(observable, new BaseObserver<WorksData>(baseView) {
            @Override
            public void onSuccess(BaseModel<WorksData> model) {
                // Paged results go to onVoteItemSuccess2, so a view can keep them separate from
                // the ranking delivered by onVoteItemSuccess.
                baseView.onVoteItemSuccess2(model.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onVoteItemError2(msg);
                }
            }
        });
    }
    /**
     * Works like the two-argument overload but adds a playerName filter. For example, ("7", "abc",
     * 2) sends {themeId=7, page=2, playerName=abc}. A null name is still put in the map as a key
     * with a null value.
     */
    public void getVoteItemPage2(String id,String name ,int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("themeId", id);
        map.put("page", page);
        map.put("playerName", name);
        Observable<BaseModel<WorksData>> observable = apiServer.getVoteItemPage(map);
        addDisposable(observable, new BaseObserver<WorksData>(baseView) {
            @Override
            public void onSuccess(BaseModel<WorksData> model) {
                baseView.onVoteItemSuccess2(model.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onVoteItemError2(msg);
                }
            }
        });
    }

    /**
     * Casts a vote for one item, sending the id as "itemId". The response body is ignored and
     * onVoteSuccess takes no argument, so any updated counts have to come from a later request
     * such as getVoteItemPage2.
     */
    public void saveVoteMember(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", id);
        Observable<BaseModel<Object>> observable = apiServer.saveVoteMember(map);
        addDisposable(observable, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onVoteSuccess();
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
     * Passes flag, targetType and targetId through unchanged as strings to apiServer.actLike. This
     * method does not interpret flag, and a success only triggers onLikeSuccess, without data.
     */
    public void like(String flag, String targetType, String targetId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("targetType", targetType);
        map.put("targetId", targetId);
        Observable<BaseModel<Object>> observable = apiServer.actLike(map);
        addDisposable(observable, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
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
     * Requests one page of comments linked to id, passing type through unchanged. Errors go to
     * onCommentError rather than showError, so the comment list can show its own failure state.
     */
    public void getCommentPage(String id, String type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("page", page);
        // The page size is fixed here and cannot be set by the caller. It is sent as the String
        // "10", while page is sent as an int.
        map.put("limit", "10");
        Observable<BaseModel<CommentData>> observable = apiServer.getCommentPage(map);
        addDisposable(observable, new BaseObserver<CommentData>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentData> model) {
                baseView.onCommentSuccess(model.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onCommentError(msg);
                }
            }
        });
    }

    /**
     * Posts a comment on linkId that quotes another comment through quoteId. The three-argument
     * overload below leaves the quoteId key out of the map entirely rather than sending null.
     */
    public void saveComment(String id, String type, String content, String quoteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("content", content);
        map.put("quoteId", quoteId);
        Observable<BaseModel<Object>> observable = apiServer.saveComment(map);
        addDisposable(observable, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The saved data is typed only as Object here, so the view must know its actual
                // type to use it.
                baseView.onSaveSuccess(model.getData());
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
     * Replies to a comment: id is sent as "commentId" and the quoteId argument is sent as
     * "replyUserId", so callers must pass the id of the user being replied to in that position.
     * Success shares onSaveSuccess with saveComment, so the callback alone does not tell a reply
     * from a comment.
     */
    public void actReply(String id, String content, String quoteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("content", content);
        map.put("replyUserId", quoteId);
        Observable<BaseModel<Object>> observable = apiServer.actReply(map);
        addDisposable(observable, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveSuccess(model.getData());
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
     * Variant for a comment with no quote: only linkId, type and content are sent.
     */
    public void saveComment(String id, String type, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("content", content);
        Observable<BaseModel<Object>> observable = apiServer.saveComment(map);
        addDisposable(observable, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveSuccess(model.getData());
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
     * Item results are split into two pairs: the unsuffixed onVoteItemSuccess/onVoteItemError for
     * the ranking request, and the 2-suffixed pair for the paged item requests. Comment saves and
     * replies both end in onSaveSuccess.
     */
    public interface VoteView extends BaseView {

        void onGetDetailsSuccess(VoteBean data);

        void onGetError(String msg);

        void onVoteSuccess();

        void onVoteItemSuccess(WorksData data);

        void onVoteItemSuccess2(WorksData data);

        void onVoteItemError(String msg);

        void onVoteItemError2(String msg);

        void onCommentSuccess(CommentData data);

        void onCommentError(String msg);

        void onSaveSuccess(Object data);

        void onLikeSuccess();
    }
}
