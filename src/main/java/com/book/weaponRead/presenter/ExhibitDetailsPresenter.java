/*
 * Loads one company's goods details and saves a content entry about a book for this view.
 * companyGoods sends the id and delivers a CompanyBean or an error through onGetSuccess and
 * onGetError. paperBookSave posts the goods id with its content fields and reports the raw data to
 * onGetBookSuccess, or the error to the generic showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CompanyBean;

import java.util.HashMap;

public class ExhibitDetailsPresenter extends BasePresenter<ExhibitDetailsPresenter.ExhibitDetailsView> {
    public ExhibitDetailsPresenter(ExhibitDetailsView baseView) {
        super(baseView);
    }

    public void companyGoods(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getCompanyGoods(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast assumes the response data is a CompanyBean; any other type throws
                // ClassCastException.
                baseView.onGetSuccess((CompanyBean) baseModel.getData());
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
     * bookId is sent as goodsId, so the book is addressed by a goods id. type, content and
     * sourceName go through unchanged.
     */
    public void paperBookSave(String bookId, String type, String content, String sourceName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", bookId);
        map.put("type", type);
        map.put("content", content);
        map.put("sourceName", sourceName);
        addDisposable(apiServer.paperBookSave(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The response data is forwarded uncast as Object.
                baseView.onGetBookSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //-----------------------MvpView---------------------------

    public interface ExhibitDetailsView extends BaseView {
        void onGetSuccess(CompanyBean data);
        void onGetBookSuccess(Object data);

        void onGetError(String errorMsg);
    }
}
