/*
 * Loads one live session's details by id and sends follow or unfollow actions for the live details
 * screen. Both requests pass an apiServer call and a BaseObserver to addDisposable. The details
 * arrive cast to LiveInfo, while the follow result is passed on as a plain Object. Errors from
 * either request go to showError when the view is set.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.LiveInfo;

import java.util.HashMap;

public class LiveDetailsPresenter extends BasePresenter<LiveDetailsPresenter.LiveDetailsView> {
    public LiveDetailsPresenter(LiveDetailsView baseView) {
        super(baseView);
    }

    public void liveGet(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.liveGet(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The LiveInfo cast is checked at runtime. Data of another type throws
                // ClassCastException inside onSuccess instead of reaching the view.
                baseView.onDetailsSuccess((LiveInfo) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        // flag is boxed to an Integer. targetId and targetType stay the strings given, and nulls
        // are stored as null entries.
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

    public interface LiveDetailsView extends BaseView {
        void onDetailsSuccess(LiveInfo data);

        void onActFollowSuccess(Object data);
    }
}
