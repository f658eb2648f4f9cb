/*
 * Submits one feedback entry: feedbackSave packs type, phone and content into a parameter map for
 * apiServer.feedbackSave. On success the view only learns that the save finished, because the
 * response data is not passed on; failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;

import java.util.HashMap;

public class FeedbackPresenter extends BasePresenter<FeedbackPresenter.FeedbackView> {

    public FeedbackPresenter(FeedbackView baseView) {
        super(baseView);
    }

    public void feedbackSave(int type, String phone, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("phone", phone);
        map.put("content", content);
        addDisposable(apiServer.feedbackSave(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccessSave();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The single callback the feedback screen implements; errors arrive through the inherited
     * showError.
     */
    public interface FeedbackView extends BaseView {

        void onSuccessSave();

    }
}
