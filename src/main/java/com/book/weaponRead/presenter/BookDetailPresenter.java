/*
 * Loads book details through either of two endpoints, along with related e-books and a saved
 * reading mark. It also pages comments, downloads the book file, and sends comment, reply, like,
 * follow and paper-copy requests. Most methods build a HashMap and pass the apiServer call, with a
 * BaseObserver, to addDisposable, forwarding the payload to one view callback. downFile instead
 * goes through ApiRetrofit.getFileInstance and addFileDisposable, writing the response body to
 * disk in a map step before the FileObserver sees the path. getEbook and getDeviceBookDetail both
 * report to onBookDetailSuccess, so the callback alone does not tell the view which one answered.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.file.FileObserver;
import com.book.weaponRead.network.file.FileUtil;
import com.book.weaponRead.presenter.view.BookDetailView;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * E-book and bookcase-book details, reading position, download, comments and follow.
 */
public class BookDetailPresenter extends BasePresenter<BookDetailView> {
    public BookDetailPresenter(BookDetailView baseView) {
        super(baseView);
    }

    /**
     * The payload is cast to BookData. A different type throws ClassCastException, and a null
     * payload reaches onBookDetailSuccess as null.
     */
    public void getEbook(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getEbook(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onBookDetailSuccess((BookData) baseModel.getData());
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
     * Sends the same id-only request and applies the same BookData cast as getEbook, but through
     * apiServer.getDeviceBookDetail; both end in onBookDetailSuccess.
     */
    public void getDeviceBookDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getDeviceBookDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onBookDetailSuccess((BookData) baseModel.getData());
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
     * Related e-books come back through an unchecked cast to a List of EbookBean, so the elements
     * are not checked until the view reads them.
     */
    public void getAssociatedEbooks(String id, String firstCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("firstCateId", firstCateId);
        addDisposable(apiServer.getAssociatedEbooks(map), new BaseObserver(baseView) {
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
     * type is fixed to ParamContent.EBOOK here and in saveEbookTag, so both calls name the same id
     * and type. The whole BaseModel, not just getData, goes to onGetEbookSuccess, and the view
     * unpacks it.
     */
    public void getEbookTag(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", id);
        map.put("type", ParamContent.EBOOK);
        addDisposable(apiServer.getEbookTag(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookSuccess(baseModel);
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
     * The mark goes under the key the reader plug-in uses for its position.
     */
    public void saveEbookTag(String id, String mark) {
        // sourceId and type are built exactly as in getEbookTag; only the androidColumn entry is
        // added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", id);
        map.put("type", ParamContent.EBOOK);
        map.put("androidColumn", mark);
        addDisposable(apiServer.saveEbookTag(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Only the response message string reaches the view; the payload is not read.
                baseView.onSaveEbookSuccess(baseModel.getMsg());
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
     * Saves the file as destFileDir/destFileName; the view gets the saved File.
     */
    public void downFile(String url, final String destFileDir, final String destFileName) {
        // The download uses its own instance from ApiRetrofit.getFileInstance rather than
        // apiServer, and its subscription goes through addFileDisposable instead of addDisposable.
        addFileDisposable(ApiRetrofit.getFileInstance(baseView).getApiService().downloadFile(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // The body is written to disk here, and only the path String travels
                        // downstream. RxJava routes an exception thrown in apply to the error path
                        // instead of onSuccess.
                        return FileUtil.saveFile2(responseBody, destFileDir, destFileName).getPath();
                    }
                }), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object file) {
                // The observer receives the path as an Object, so toString recovers the String
                // produced in apply before it is wrapped in a File.
                baseView.onFileSuccess(new File(file.toString()));
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    // Download failures go to onFileError, separate from the showError used by the
                    // other requests.
                    baseView.onFileError(errorMsg);
                }
            }
        });
    }

    /**
     * For ("e5", "1", 2) the map is {linkId=e5, type=1, page=2, limit="10"}; failures go to
     * onCommentError.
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
     * A null quoteId stays in the HashMap as a null-valued key. This class has only this
     * four-argument saveComment, so every call supplies a quoteId value, even if that value is
     * null.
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
     * Keyed by commentId and replyUserId instead of linkId; the result shares onSaveSuccess with
     * saveComment.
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
     * flag and targetType pass through as Strings, and onLikeSuccess gets no payload.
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
     * flag is an int boxed to Integer, and the response data goes to onActFollowSuccess uncast.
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
     * Sends the same four fields as AudioDetailPresenter.paperBookSave, with the response data
     * going to onGetBookSuccess and failures to showError.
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
