/*
 * Builds a request map, sends it through apiServer with addDisposable, and passes the typed result
 * or the error text to TopicDetailsView. bookTopicGet and getBookTopic send the same "id" map to
 * different endpoints, and both deliver a TopicBean. getTopicCateSourceList delivers a
 * List<EbookBean>. Each onSuccess casts the response data, so data of another type fails with
 * ClassCastException.
 */
package com.book.weaponRead.book.topic;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.TopicBean;

import java.util.HashMap;
import java.util.List;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsPresenter.TopicDetailsView> {
    public TopicDetailsPresenter(TopicDetailsView baseView) {
        super(baseView);
    }

    /**
     * Called by the view with the topic id; the answer arrives later through
     * baseView.onSuccess(TopicBean).
     */
    public void bookTopicGet(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.bookTopicGet(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
            baseView.onSuccess((TopicBean) baseModel.getData());
                }

            @Override
            public void onError(String msg) {
            if (baseView != null) {
                baseView.onGetError(msg);
                }
            }
        });
}

    public void getTopicCateSourceList(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicId", id);
        // One comma-separated value asks for two source kinds at once.
        map.put("sourceType","abook,ebook");
        // The list cast is not checked element by element at runtime, so a wrong element type only
        // fails where an element is read.
        addDisposable(apiServer.getTopicCateSourceList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ((TopicDetailsView)baseView).onSuccess((List<EbookBean>) baseModel.getData());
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
     * Same map shape as bookTopicGet, sent to the getBookTopic endpoint.
     */
    public void getBookTopic(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getBookTopic(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
            baseView.onSuccess((TopicBean) baseModel.getData());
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
     * Contract the activity implements; Java picks between the two onSuccess overloads by the
     * argument's static type.
     */
    public interface TopicDetailsView extends BaseView {
        void onSuccess(List<EbookBean> data);
        void onSuccess(TopicBean data);
        void onGetError(String msg);
    }
}
