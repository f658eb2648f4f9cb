/*
 * Fetches the play URL data of a plug-in book and reports how long a source was read or watched.
 * Both methods send an apiServer request through addDisposable with a BaseObserver. Each passes
 * the response data to the view without a cast. Errors go to showError when the view is set.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.LiveInfo;

import java.util.HashMap;

/**
 * Play URL of a plug-in book and reading/watching time reports.
 */
public class LivePlayPresenter extends BasePresenter<LivePlayPresenter.LivePlayView> {
    public LivePlayPresenter(LivePlayView baseView) {
        super(baseView);
    }

    public void bookGetUrl(String id, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        addDisposable(apiServer.bookGetUrl(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // getData() is typed Object here, so this call binds at compile time to
                // onDetailsSuccess(Object). The LiveInfo overload of the view is not reached from
                // this presenter.
                baseView.onDetailsSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void readCountSave(String sourceId, String sourceType, String readTimeTotal) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", sourceType);
        // readTimeTotal is sent as the string the caller gives, not as a number, so the caller
        // must format the total itself.
        map.put("readTimeTotal", readTimeTotal);
        addDisposable(apiServer.readCountSave(map), new BaseObserver(baseView) {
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

    public interface LivePlayView extends BaseView {
        void onDetailsSuccess(LiveInfo data);

        void onDetailsSuccess(Object data);

        void onSaveSuccess(Object data);
    }
}
