/*
 * Drives a video detail screen: it loads a video's details, records viewing time and sends follow
 * actions, each through apiServer with addDisposable and a BaseObserver. getVideo and
 * getVideoSource call different endpoints with the same id key. Both cast the reply to
 * VideoDetailData and report to onVideoSuccess, so the view handles them with one callback. All
 * four methods route failures to showError when the view is non-null.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.presenter.view.VideoDetailView;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailPresenter extends BasePresenter<VideoDetailView> {
    public VideoDetailPresenter(VideoDetailView baseView) {
        super(baseView);
    }


    /**
     * Reports viewing time for a source. The success callback is empty, so the view hears about
     * this call only on failure. readTimeTotal is a string and is sent as-is.
     */
    public void readCountSave(String sourceId,String sourceType,String readTimeTotal) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("sourceId", sourceId);
        maps.put("sourceType", sourceType);
        maps.put("readTimeTotal", readTimeTotal);
        addDisposable(apiServer.readCountSave(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getVideo(String id) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        addDisposable(apiServer.getVideo(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVideoSuccess((VideoDetailData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


    public void getVideoSource(String id) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        addDisposable(apiServer.getVideoSource(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVideoSuccess((VideoDetailData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * flag is sent as an int next to targetId and targetType. The reply data is passed uncast to
     * onActFollowSuccess, which leaves its type to the view.
     */
    public void actFollow(String targetId, int flag,String targetType) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("targetId", targetId);
        maps.put("flag", flag);
        maps.put("targetType", targetType);
        addDisposable(apiServer.actFollow(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onActFollowSuccess(baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
