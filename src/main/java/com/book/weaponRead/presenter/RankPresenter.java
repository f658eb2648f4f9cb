/*
 * Presenter for a reading ranking. It requests one page of read statistics by type and source and
 * passes the result to the nested RankView. Each call is independent, and paging is left to the
 * caller.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.StatisticsReadData;

import java.util.HashMap;

/**
 * @desc: 排行P
 */
public class RankPresenter extends BasePresenter<RankPresenter.RankView> {

    public RankPresenter(RankView baseView) {
        super(baseView);
    }

    /**
     * Sends type and page as ints and sourceType as a string, with a fixed limit of ten, so page 2
     * asks for the second group of ten.
     */
    public void statisticsRead(int type, String sourceType, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("sourceType", sourceType);
        params.put("page", page);
        params.put("limit", 10);
        addDisposable(apiServer.statisticsRead(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((StatisticsReadData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Failures go to onGetError instead of showError, so the ranking view gets its
                    // own error hook.
                    baseView.onGetError(msg);
                }
            }
        });
    }

    /**
     * Callback pair for the ranking request, added to BaseView.
     */
    public interface RankView extends BaseView {

        void onGetSuccess(StatisticsReadData statisticsReadData);

        void onGetError(String msg);
    }
}
