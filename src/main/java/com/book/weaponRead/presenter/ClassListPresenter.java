/*
 * Fetches one page of source entries under a base id and hands the parsed ClassListData to the
 * view. The request goes through addDisposable from BasePresenter, and BaseObserver routes the
 * outcome to onSuccess or onError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ClassListData;
import com.book.weaponRead.presenter.view.ClassListView;

import java.util.HashMap;

public class ClassListPresenter extends BasePresenter<ClassListView> {
    public ClassListPresenter(ClassListView baseView) {
        super(baseView);
    }

    /**
     * page is sent as an Integer and no limit is sent, so the page size is left to the server. The
     * view hears back through onSourceSuccess or onSourceError.
     */
    public void getSourcePage(String id, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("baseId", id);
        map.put("page", page);
        addDisposable(apiServer.getSourcePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSourceSuccess((ClassListData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onSourceError(errorMsg);
                }
            }
        });
    }
}
