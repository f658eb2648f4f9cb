/*
 * Loads library categories and category-filtered pages of library resources for a BookListView.
 * The two requests are independent and share only the view. Category failures go to showError and
 * page failures to onGetEbookError, each only when the view is set.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.presenter.view.BookListView;

import java.util.HashMap;
import java.util.List;

/**
 * Library resources by category.
 */
public class LibraryListPresenter extends BasePresenter<BookListView> {
    public LibraryListPresenter(BookListView baseView) {
        super(baseView);
    }

    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast to List<CategoryData> is unchecked. A wrongly typed element fails only
                // when the view reads it.
                baseView.onCategorySuccess((List<CategoryData>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getLibraryPage(int page, String firstCateId, String lastCateId, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Pages are fixed at ten items, sent as the string "10". The caller's firstCateId and
        // lastCateId go out under the keys category1_id and category2_id. A null id is stored as a
        // null map entry, not rejected here.
        map.put("limit", "10");
        map.put("category1_id", firstCateId);
        map.put("category2_id", lastCateId);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getLibraryPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }
}
