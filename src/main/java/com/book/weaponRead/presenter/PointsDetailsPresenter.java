/*
 * Pages the user's points history, optionally filtered by type, and reports the IntegralData page
 * or the error text through the nested PointsDetailsView.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.IntegralData;

import java.util.HashMap;
import java.util.Map;

public class PointsDetailsPresenter extends BasePresenter<PointsDetailsPresenter.PointsDetailsView> {

    public PointsDetailsPresenter(PointsDetailsView baseView) {
        super(baseView);
    }
    /// 积分明细，type 为 -1 时不按类型筛选
    public void recored(int type, int page){
        HashMap<String, Object> map = new HashMap<>();
        // For example, type 2 and page 1 send {type:2, page:1, limit:"10"}, while type -1 and page
        // 1 send only {page:1, limit:"10"}.
        if (-1 != type) {
            map.put("type", type);
        }
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.recored(map), new BaseObserver<IntegralData>(baseView) {
            @Override
            public void onSuccess(BaseModel<IntegralData> o) {
                baseView.onGetSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView!= null) {
                    baseView.onGetError(msg);
                }
            }
        });


    }
    /**
     * Failures reach onGetError rather than showError, so the screen handles load errors itself.
     */
    public interface PointsDetailsView extends BaseView {
        void onGetSuccess(IntegralData integralBean);
        void onGetError(String integralBean);

    }
}
