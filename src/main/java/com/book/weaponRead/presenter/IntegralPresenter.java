/*
 * Fetches the user's score record for a year, passes it to the view's OnMyScoreSuccess as
 * SignData, and sends failures to showError when the view is still set.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.SignData;

import java.util.HashMap;

public class IntegralPresenter extends BasePresenter<IntegralPresenter.IntegralView> {
    public IntegralPresenter(IntegralView baseView) {
        super(baseView);
    }

    public void getMyScore(String year) {
        HashMap<String, Object> map = new HashMap<>();
        // The year is sent as the string the caller gives. A null year is kept as a null map
        // entry.
        map.put("year", year);
        addDisposable(apiServer.getMyScore(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.OnMyScoreSuccess((SignData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public interface IntegralView extends BaseView {
        void OnMyScoreSuccess(SignData data);
    }
}
