/*
 * Pages through a short-video list for one source. getSmallVideoList sends the page number, the
 * folder id as sourceId and the video type as sourceType, then passes the ExpertListData result to
 * onSmallVideoSuccess. Failures go to the view's own onSmallVideoError rather than showError, so
 * the screen handles a failed page load itself.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ExpertListData;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoPresenter extends BasePresenter<ShortVideoPresenter.ShortVideoView> {

    public ShortVideoPresenter(ShortVideoView baseView) {
        super(baseView);
    }

    public void getSmallVideoList(int page, String videoFolderId, String videoType) {
        HashMap<String, Object> params = new HashMap<>();
        // The page value is sent unchanged, so the caller keeps track of which page to ask for
        // next.
        params.put("page", page);
        params.put("sourceId", videoFolderId);
        params.put("sourceType", videoType);
        addDisposable(apiServer.getSmallVideoList(params),
                new BaseObserver<ExpertListData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ExpertListData> baseModel) {
                        baseView.onSmallVideoSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onSmallVideoError(msg);
                        }
                    }
                });
    }

    /**
     * Both callbacks are specific to this list; showError from BaseView is not used by this
     * presenter.
     */
    public interface ShortVideoView extends BaseView {

        /**
         * 获取小视频列表
         */
        void onSmallVideoSuccess(ExpertListData data);

        void onSmallVideoError(String s);
    }
}
