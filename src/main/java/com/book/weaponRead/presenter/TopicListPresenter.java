/*
 * Requests paged topic lists from apiServer.bookTopicGetPage and reports each result to a
 * TopicListView. Every public method builds a fresh parameter map with the requested page and a
 * fixed limit of "10", adds its own filters, and passes the call with a BaseObserver to
 * addDisposable inherited from BasePresenter. On success the response data is cast to TopicData
 * and given to onGetPageSuccess. On error the message goes to onGetError, but only when the view
 * reference is non-null. The four methods differ only in which of type, topicName and trainFlag
 * they send.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.TopicData;

import java.util.HashMap;
import java.util.Map;

public class TopicListPresenter extends BasePresenter<TopicListPresenter.TopicListView> {
    public TopicListPresenter(TopicListView baseView) {
        super(baseView);
    }

    /**
     * Fixes the type filter to "column", so callers choose only the page. Page is put as an int
     * while limit is a string; both are held as Object values in the same map.
     */
    public void bookTopicGetPage(int page) {
        //专题列表
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("type", "column");
        addDisposable(apiServer.bookTopicGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast assumes this endpoint's data is a TopicData; any other runtime type
                // throws ClassCastException here, before the view is reached.
                baseView.onGetPageSuccess((TopicData) baseModel.getData());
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
     * Sends no type key at all, so the request filters only by topicName. A null topicName is
     * still put into the map, because HashMap accepts null values.
     */
    public void bookTopicGetPage2(int page, String topicName) {
        //专题列表
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("topicName", topicName);
        addDisposable(apiServer.bookTopicGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPageSuccess((TopicData) baseModel.getData());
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
     * Overload that adds the caller's channelId under the type key alongside topicName, unlike the
     * two-argument version, which leaves type out.
     */
    public void bookTopicGetPage2(int page, String channelId, String topicName) {
        //专题列表
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("type", channelId);
        maps.put("topicName", topicName);
        addDisposable(apiServer.bookTopicGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPageSuccess((TopicData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetError(msg);
                }
            }
        });
    }


    public void bookTopicGetPage3(int page, String channelId, String trainFlag) {
        //专题列表
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("limit", "10");
        maps.put("type", channelId);
        // trainFlag is sent only when it equals "1"; null or any other value leaves the key out.
        // Calling equals on the literal avoids a NullPointerException for a null trainFlag. For
        // example, trainFlag "0" yields a map holding only page, limit and type.
        if ("1".equals(trainFlag)) {
            maps.put("trainFlag", trainFlag);
        }
        addDisposable(apiServer.bookTopicGetPage(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetPageSuccess((TopicData) baseModel.getData());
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
     * Callbacks the presenter drives: onGetPageSuccess is fed from onSuccess with the TopicData
     * payload, and onGetError from onError with the message text.
     */
    public interface TopicListView extends BaseView {
        void onGetPageSuccess(TopicData data);

        void onGetError(String msg);
    }
}
