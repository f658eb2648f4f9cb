/*
 * Fetches step statistics from apiServer.getUserStepsList, sending the caller's string unchanged
 * as the type parameter. The result is cast to WalkData and handed to ListView.onGetSuccess, or
 * the error text goes to onGetError when the view is non-null.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.WalkData;

import java.util.HashMap;
import java.util.Map;

public class UserStepsListPresenter extends BasePresenter<UserStepsListPresenter.ListView> {
    public UserStepsListPresenter(ListView baseView) {
        super(baseView);
    }

    /**
     * The type value is not checked here; whatever the caller passes, including null, is
     * forwarded.
     */
    public void getUserStepsList(String isYearOrMontnu) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", isYearOrMontnu);
        addDisposable(apiServer.getUserStepsList(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((WalkData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetError(msg);
                }
            }
        });
    }

    public interface ListView extends BaseView {
        void onGetSuccess(WalkData data);

        void onGetError(String msg);
    }

}
