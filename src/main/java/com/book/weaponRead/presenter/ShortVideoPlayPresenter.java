/*
 * Loads short-video details and lists for a playback screen and sends follow requests.
 * getSmallVideo fetches one item by id. The two getListSmallVideo overloads call the same list
 * endpoint but key the request differently: one sends id, the other sends sourceId plus
 * sourceType. Each observer hands the response data to the matching ShortVideoPlayView callback,
 * and every failure goes to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ExpertListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoPlayPresenter extends BasePresenter<ShortVideoPlayPresenter.ShortVideoPlayView> {

    public ShortVideoPlayPresenter(ShortVideoPlayView baseView) {
        super(baseView);
    }

    /**
     * Detail lookup for a single video; the single ExpertListBean is delivered to
     * onSmallVideoSuccess.
     */
    public void getSmallVideo(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        addDisposable(apiServer.getSmallVideo(params),
                new BaseObserver<ExpertListBean>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ExpertListBean> baseModel) {
                        baseView.onSmallVideoSuccess(baseModel.getData());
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
     * List lookup keyed by id alone; this overload sends no sourceId or sourceType.
     */
    public void getListSmallVideo(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        addDisposable(apiServer.getListSmallVideo(params),
                new BaseObserver<List<ExpertListBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ExpertListBean>> baseModel) {
                        baseView.onSmallVideoListSuccess(baseModel.getData());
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
     * Same endpoint and callback as the one-argument overload, but the id is sent under the
     * sourceId key together with sourceType. Both list variants end in onSmallVideoListSuccess, so
     * the view cannot tell which overload produced a result.
     */
    public void getListSmallVideo(String id,String sourceType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sourceId", id);
        params.put("sourceType", sourceType);

        addDisposable(apiServer.getListSmallVideo(params),
                new BaseObserver<List<ExpertListBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ExpertListBean>> baseModel) {
                        baseView.onSmallVideoListSuccess(baseModel.getData());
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
     * Same follow request as in SearchAllPresenter: targetId, flag and targetType are passed
     * through, and the untyped response data goes to onActFollowSuccess.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("flag", flag);
        params.put("targetType", targetType);
        addDisposable(apiServer.actFollow(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.onActFollowSuccess(baseModel.getData());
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
     * Callbacks the playback screen implements. Detail and list results arrive on separate
     * methods, while errors use showError, which comes from BaseView.
     */
    public interface ShortVideoPlayView extends BaseView {

        /**
         * 小视频详情
         */
        void onSmallVideoSuccess(ExpertListBean data);

        /**
         * 小视频列表
         */
        void onSmallVideoListSuccess(List<ExpertListBean> dataList);

        void onActFollowSuccess(Object data);
    }
}
