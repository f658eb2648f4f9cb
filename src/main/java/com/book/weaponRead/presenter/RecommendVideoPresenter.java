/*
 * Presenter for a video home screen. It makes one request with no parameters and passes the index
 * data to the nested view's onSuccess; failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.VideoIndexData;

import java.util.HashMap;

public class RecommendVideoPresenter extends BasePresenter<RecommendVideoPresenter.RecommendVideoView> {

    public RecommendVideoPresenter(RecommendVideoView baseView) {
        super(baseView);
    }

    /**
     * Sends an empty map. The payload is cast to VideoIndexData, so a differently parsed reply
     * throws ClassCastException in the handler.
     */
    public void videoIndex() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(apiServer.videoIndex(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess((VideoIndexData) baseModel.getData());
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
     * Its single callback is separate from BaseObserver's own onSuccess, even though they share a
     * name.
     */
    public interface RecommendVideoView extends BaseView {
        void onSuccess(VideoIndexData videoIndexData);
    }
}
