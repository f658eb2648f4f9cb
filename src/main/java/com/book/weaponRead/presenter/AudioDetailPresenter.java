/*
 * Loads one audio book and its related audio books, pages its comments, and sends comment, reply,
 * like, follow and paper-copy requests. Each method builds a new HashMap of fields and passes the
 * apiServer call, with a BaseObserver, to addDisposable; the payload goes to one view callback.
 * saveComment and actReply share onSaveSuccess. Comment-page failures go to onCommentError and all
 * other failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.AudioDetailData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.view.AudioDetailView;

import java.util.HashMap;
import java.util.List;

/**
 * Audio-book detail, its comments, follow and paper-copy request.
 */
public class AudioDetailPresenter extends BasePresenter<AudioDetailView> {
    public AudioDetailPresenter(AudioDetailView baseView) {
        super(baseView);
    }

    /**
     * The payload is cast to AudioDetailData. Any other type makes the cast throw
     * ClassCastException, and a null payload reaches the view as null.
     */
    public void getAudio(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getAudio(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioSuccess((AudioDetailData) baseModel.getData());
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
     * Related audio books are requested by the audio id plus firstCateId. They come back as a List
     * of EbookBean, the same element type BookDetailPresenter uses for related e-books, and the
     * unchecked cast does not check the elements.
     */
    public void getAssociatedAudios(String id, String firstCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("firstCateId", firstCateId);
        addDisposable(apiServer.getAssociatedAudios(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onBookListSuccess((List<EbookBean>) baseModel.getData());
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
     * For ("a1", "2", 1) the map is {linkId=a1, type=2, page=1, limit="10"}. page is boxed to
     * Integer and limit stays a String.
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
                    baseView.onCommentError(errorMsg);
                }
            }
        });
    }

    /**
     * HashMap accepts null, so a null quoteId is sent as a key with a null value rather than left
     * out.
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
     * The reply targets a comment through commentId and names replyUserId. On success the view
     * gets the same onSaveSuccess call as for a new comment.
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
     * All three fields are Strings passed through as given. Success calls onLikeSuccess without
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
     * flag is an int boxed to Integer, unlike like's String flag. The response data goes to
     * onActFollowSuccess uncast.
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

    /**
     * goodsId, type, content and sourceName are sent unchanged. The response data goes to
     * onGetBookSuccess as a plain Object, and a failure goes to showError.
     */
    public void paperBookSave(String goodsId, String type, String content, String sourceName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("type", type);
        map.put("content", content);
        map.put("sourceName", sourceName);
        addDisposable(apiServer.paperBookSave(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetBookSuccess(baseModel.getData());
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
