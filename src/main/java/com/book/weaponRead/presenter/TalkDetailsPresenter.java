/*
 * Feeds a topic detail screen with four independent requests: help entries, a gateway string, the
 * topic record and a page of its articles. Each method fills a new parameter map, and its observer
 * passes the response data to TalkDetailsView. The view's two onGetSuccess overloads are told
 * apart by argument type: String for the gateway and ActivityBean for the topic. Help and topic
 * failures go to showError; gateway and article failures go to onGetError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.HelpData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkDetailsPresenter extends BasePresenter<TalkDetailsPresenter.TalkDetailsView> {

    public TalkDetailsPresenter(TalkDetailsView baseView) {
        super(baseView);
    }

    public void helpList(String talkId) {
        HashMap<String, Object> params = new HashMap<>();
        // The argument is sent under the key type, not as an id.
        params.put("type", talkId);
        addDisposable(apiServer.helpList(params),
                new BaseObserver<List<HelpData>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<HelpData>> baseModel) {
                        baseView.onHelpListSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    public void getGateway(String talkId) {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same type key as helpList, so both requests send the caller's value under that
        // name.
        params.put("type", talkId);

        addDisposable(apiServer.getGateway(params),
                new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        // The String overload of onGetSuccess receives this result; getTopic's
                        // ActivityBean goes to the other overload.
                        baseView.onGetSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onGetError(msg);
                        }
                    }
                });
    }

    public void getTopic(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        addDisposable(apiServer.getTopic(params),
                new BaseObserver<ActivityBean>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ActivityBean> baseModel) {
                        baseView.onGetSuccess(baseModel.getData());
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
     * Pages of 10: the limit is fixed and sent as the string "10", while the caller supplies page,
     * so a call with page 2 requests page 2 at 10 articles per page.
     */
    public void getTopicArticleList(String topicId, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("page", page);
        params.put("limit", "10");
        addDisposable(apiServer.getTopicArticleList(params),
                new BaseObserver<ArticleData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ArticleData> baseModel) {
                        baseView.onGetArticleSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onGetError(msg);
                        }
                    }
                });
    }

    /**
     * A view implementing this interface must handle both onGetSuccess overloads, since the
     * gateway and topic responses arrive on methods of the same name.
     */
    public interface TalkDetailsView extends BaseView {

        void onHelpListSuccess(List<HelpData> data);

        void onGetSuccess(String data);

        void onGetSuccess(ActivityBean data);

        void onGetArticleSuccess(ArticleData data);

        void onGetError(String s);
    }
}
