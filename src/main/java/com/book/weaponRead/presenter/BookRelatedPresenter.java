/*
 * Sends an item's id and type to apiServer.relatedResource and passes the reply to a DataView as a
 * list of CompanyBean. Failures go to the view's onGetError, not to showError. The view contract
 * is the nested DataView interface.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CompanyBean;

import java.util.HashMap;
import java.util.List;

public class BookRelatedPresenter extends BasePresenter<BookRelatedPresenter.DataView> {
    public BookRelatedPresenter(DataView baseView) {
        super(baseView);
    }

    public void relatedResource(String id, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        addDisposable(apiServer.relatedResource(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast to List<CompanyBean> is unchecked, so an element of another type would
                // only fail where the view reads it.
                baseView.onGetSuccess((List<CompanyBean>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * A screen must implement this to use the presenter: one success callback and one error
     * callback, added to what BaseView declares.
     */
    public interface DataView extends BaseView {
        void onGetSuccess(List<CompanyBean> list);

        void onGetError(String msg);
    }
}
