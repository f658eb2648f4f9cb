/*
 * Lists messages of one type page by page and posts comments, each through addDisposable with an
 * observer that reports to NoticeView. Listing failures go to onMessageError, and comment failures
 * go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.NoticeData;
import com.book.weaponRead.presenter.view.NoticeView;

import java.util.HashMap;
import java.util.Map;

public class NoticePresenter extends BasePresenter<NoticeView> {

    public NoticePresenter(NoticeView baseView) {
        super(baseView);
    }


    public void messageGetPage(String type, final int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The type argument is sent under the key msgType. No limit is sent, so the page size is
        // not set by this request.
        map.put("msgType", type);
        map.put("page", page);
        addDisposable(apiServer.messageGetPage(map), new BaseObserver<NoticeData>(baseView) {
            @Override
            public void onSuccess(BaseModel<NoticeData> o) {
                baseView.onMessageSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onMessageError(msg);
                }
            }
        });
    }
    /**
     * id is sent as linkId, and quoteId is sent as given, so a null quoteId becomes a null map
     * value. The response data is handed to onSaveSuccess.
     */
    public void saveComment(String id,String type,String content,String quoteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("linkId", id);
        map.put("type", type);
        map.put("content", content);
        map.put("quoteId", quoteId);
        addDisposable(apiServer.saveComment(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onSaveSuccess(o.getData());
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
