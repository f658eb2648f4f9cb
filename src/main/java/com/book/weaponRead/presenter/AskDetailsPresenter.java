/*
 * Loads a question, pages its answers, posts an answer and likes a target. issueGet feeds
 * onGetSuccess, getIssueReplyPage feeds onGetIssuePageSuccess with an IssueData page,
 * issueReplySave signals onIssueReplySave, and like signals onLikeSuccess. Failed answer pages go
 * to onGetError; every other failure goes to showError from BaseView.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.bean.IssueData;

import java.util.HashMap;

/**
 * A question, its answers and the answer form.
 */
public class AskDetailsPresenter extends BasePresenter<AskDetailsPresenter.AskDetailsView> {
    public AskDetailsPresenter(AskDetailsView baseView) {
        super(baseView);
    }

    /**
     * A payload that is not an IssueBean makes the cast throw ClassCastException; a null payload
     * reaches onGetSuccess as null.
     */
    public void issueGet(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.issueGet(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((IssueBean) baseModel.getData());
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
     * Answers are requested by issueId and come back as the same IssueData type that
     * AnswerListPresenter's question pages use. For page 1 and id "q9" the map is {page=1,
     * limit="10", issueId=q9}.
     */
    public void getIssueReplyPage(int page, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("issueId", id);
        addDisposable(apiServer.getIssueReplyPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetIssuePageSuccess((IssueData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * Only the question id and the answer text are sent. The response data is discarded and the
     * view just gets onIssueReplySave, so refreshing the answer list is left to the view.
     */
    public void issueReplySave(String id, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("issueId", id);
        map.put("content", content);
        addDisposable(apiServer.issueReplySave(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onIssueReplySave();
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
     * targetType is an int here and is boxed to Integer in the map, while flag and targetId stay
     * Strings.
     */
    public void like(String flag, int targetType, String targetId) {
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

    public interface AskDetailsView extends BaseView {
        void onGetSuccess(IssueBean data);

        void onGetIssuePageSuccess(IssueData data);

        void onGetError(String msg);

        void onIssueReplySave();

        void onLikeSuccess();
    }
}
