/*
 * Makes one allInOne request with an empty parameter map and hands the whole BaseModel, not just
 * its data, to the view; failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.FindData;

import java.util.HashMap;

public class FindPresenter extends BasePresenter<FindPresenter.FindView> {

    public FindPresenter(FindView baseView) {
        super(baseView);
    }

    public void allInOne() {
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(apiServer.allInOne(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The raw BaseModel from the observer is passed through unchanged, so this FindData type
     * argument is not checked at runtime because of generic erasure.
     */
    public interface FindView extends BaseView {
        void onSuccess(BaseModel<FindData> model);
    }
}
